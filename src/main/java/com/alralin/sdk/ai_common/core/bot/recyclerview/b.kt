package com.alralin.sdk.ai_common.core.bot.recyclerview

/** The bot chat page's receiver of a tapped answer's text (DispatchingClickListener 1). */
class b(val onTextClick: (String) -> Unit)
