/*
 * Declares an empty final class with no resource constants in it.
 */
package com.evvidex.aiwdzs;

public final class R$id {
}
