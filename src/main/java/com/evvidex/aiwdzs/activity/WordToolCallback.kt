/*
 * Text-result callback for the word tool screen; it reads the popup lazily and fails with mode 1.
 */
package com.evvidex.aiwdzs.activity

import com.evvidex.aiwdzs.databinding.ActivityWordToolBinding

class WordToolCallback(activity: WordToolActivity, val binding: ActivityWordToolBinding) :
    TextResultCallback(activity, "单词造句神器", { activity.loadTipPop }, WordToolFailureRunnable(activity, 1))
