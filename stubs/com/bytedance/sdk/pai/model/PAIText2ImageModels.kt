// Stand-in for the closed PAI SDK: the request and response models of text to image.
package com.bytedance.sdk.pai.model

/** A text-to-image request: the prompt and the image settings. */
class PAIText2ImageCompletionsReq private constructor(val prompt: String?, val config: PAIText2ImageConfig?) {
    class Builder {
        private var prompt: String? = null
        private var config: PAIText2ImageConfig? = null

        fun prompt(prompt: String?) = apply { this.prompt = prompt }

        fun config(config: PAIText2ImageConfig?) = apply { this.config = config }

        fun build() = PAIText2ImageCompletionsReq(prompt, config)
    }
}

/** The generated images, as URLs (local file paths here). */
class PAIText2ImageCompletionsResp(val imageUrls: List<String>)

/** A service answer; payload is the call's own result type. */
class PAIResponse(val payload: Any?)

/** Extra information of a service answer. */
class Extra(val requestId: String?)
