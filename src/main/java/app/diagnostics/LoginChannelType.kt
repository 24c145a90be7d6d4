/*
 * Just another name for com.manager.LoginChannel; no new type is made.
 */
package app.diagnostics

typealias LoginChannelType = com.manager.LoginChannel
