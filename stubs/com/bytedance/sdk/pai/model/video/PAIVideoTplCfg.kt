// Stand-in for the closed PAI SDK: the template of a template video (no member is read here).
package com.bytedance.sdk.pai.model.video

class PAIVideoTplCfg
