/*
 * Routes the article-rewriting answer through TextResultCallback as 文章改写, failing through
 * ArticleRewritingFailureRunnable with argument 1.
 */
package com.evvidex.aiwdzs.activity

import com.evvidex.aiwdzs.databinding.ActivityArticleRewritingBinding

class ArticleRewritingCallback(activity: ArticleRewritingActivity, val binding: ActivityArticleRewritingBinding) :
    TextResultCallback(activity, "文章改写", { activity.loadTipPop }, ArticleRewritingFailureRunnable(activity, 1))
