// Stand-in for the closed PAI SDK core: the widget factory interface.
package com.bytedance.sdk.pai

interface IPAIWidgetFactory
