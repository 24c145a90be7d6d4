// Stand-in for the page indicator's options (com.zhpan.indicator, served only by JitPack): the
// slider sizes that GlideUtils reads.
package com.zhpan.indicator.option

class IndicatorOptions {
    var sliderGap = 0f
    var sliderWidth = 0f
}
