/*
 * A fragment base that mirrors BaseActivity: it inflates the binding through the same reflective
 * inflateBinding, returns the root from a short override chain and drives fixed hook sequences.
 * The loaded flag separates the one-time lazy load from the work repeated on every resume.
 */
package com.dream.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.TaggedDispatchListener
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates [VB] from the type argument of the subclass and runs the hooks below: the set-up
 * hooks once the view exists, the lazy-load hook on the first resume and the ad and refresh
 * hooks on every resume.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    /**
     * Kept per fragment instance and never reset, so a view rebuilt from the back stack does not
     * rerun onLazyLoad; a new instance starts false again.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container only lends layout params, since inflateBinding passes attachToParent false
        // and the fragment manager adds the view.
        binding = inflateBinding(javaClass, BaseFragment::class.java, inflater, container)
        return getLayoutView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, TaggedDispatchListener(this, 16))
        initExtra()
        initViewModel()
        initView()
        initRecyclerView()
        initData()
        loadData()
        initListener()
        bindClickListeners()
        setupClickListeners()
        setupImageClick()
        observeEvents()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume onLazyLoad runs before the ad hooks and refreshData; later resumes
        // run only those four.
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
        showAdAndBindClean()
        showInterstitialAd()
        showTabAd()
        refreshData()
    }

    // Root view: each default hands on to the next, ending at the binding's root.
    open fun getLayoutView(): View = getRootView()
    open fun getRootView(): View = onCreateView()
    open fun onCreateView(): View = binding.root

    open fun initExtra() {}
    open fun initViewModel() {}
    open fun initView() {}
    open fun initRecyclerView() {}
    open fun initData() {}
    open fun loadData() {}
    open fun initListener() {}
    open fun bindClickListeners() {}
    open fun setupClickListeners() {}
    open fun setupImageClick() {}
    open fun observeEvents() {}
    open fun onLazyLoad() {}
    open fun showAdAndBindClean() {}
    open fun showInterstitialAd() {}
    open fun showTabAd() {}
    open fun refreshData() {}
}
