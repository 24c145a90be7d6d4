// Stand-in for the closed ai_common bot SDK: the widget factory handed out by AISdkManager.factory.
package com.alralin.sdk.ai_common.api;

public interface IAIWidgetFactory {
}
