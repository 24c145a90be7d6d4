/*
 * Inflates an activity's view binding by reflection and drives a fixed sequence of hooks.
 * inflateBinding finds the binding class through the subclass's generic superclass and calls its
 * static inflate. onCreate shows the root from the root-view chain and only then runs the hooks,
 * so each hook may read binding. releaseResources runs in onDestroy, and small helpers cover Glide
 * images, short toasts and starting an activity by type.
 */
package com.dream.baselib.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.TaggedDispatchListener
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import java.lang.reflect.ParameterizedType

/**
 * Inflates [VB] from the type argument of the subclass, shows its root and then runs the hooks
 * below in one fixed order. Every hook is a no-op here; a subclass overrides the ones it uses.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    val tag: String = javaClass.simpleName

    /**
     * Assigned at the start of onCreate; reading it, or mBinding or getViewBinding, any earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    val mBinding: VB get() = binding

    fun getViewBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the concrete subclass, not BaseActivity; the parent is null because
        // setContentView attaches the root on the next line.
        binding = inflateBinding(javaClass, BaseActivity::class.java, layoutInflater, null)
        // Must follow the assignment above, since the default chain ends at binding.root cast to
        // ViewGroup; a binding whose root is a plain View fails here unless a subclass overrides a
        // link of the chain.
        setContentView(getRootView())
        // The content keeps clear of the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(getRootView(), TaggedDispatchListener(this, 14))
        // Both view-model results are dropped, so an override acts only by side effect. Each hook
        // from here runs after all those above it; for example, initView comes before initData and
        // the listener hooks, and addLayoutListener comes last.
        getViewModel()
        createViewModel()
        initParams()
        initExtra()
        initializePlayer()
        initTitle()
        initTitleBar()
        initToolbar()
        initView()
        initViews()
        initState()
        initAdapter()
        initData()
        initLazyData()
        initLogic()
        initRequest()
        loadData()
        submitVideoTask()
        initListener()
        initListeners()
        initClickListeners()
        bindClickListeners()
        setListeners()
        bindEvents()
        initEvent()
        initObserver()
        initObservers()
        observeEvents()
        initCallbacks()
        initSdks()
        initPermission()
        addLayoutListener()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so overrides act before the framework's own teardown.
        releaseResources()
        super.onDestroy()
    }

    // Root view: each default hands on to the next, ending at the binding's root.
    open fun getRootView(): View = getContentView()
    open fun getContentView(): View = provideRootView()
    open fun provideRootView(): View = createContentView()
    open fun createContentView(): View = getContainerView()
    open fun getContainerView(): ViewGroup = rootLayout
    open val rootLayout: ViewGroup get() = binding.root as ViewGroup

    open fun getViewModel(): BaseViewModel? = null
    open fun createViewModel(): BaseViewModel? = null

    open fun initParams() {}
    open fun initExtra() {}
    open fun initializePlayer() {}
    open fun submitVideoTask() {}
    open fun initTitle() {}
    open fun initTitleBar() {}
    open fun initToolbar() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initState() {}
    open fun initAdapter() {}
    open fun initData() {}
    open fun initLazyData() {}
    open fun initLogic() {}
    open fun initRequest() {}
    open fun loadData() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun initClickListeners() {}
    open fun bindClickListeners() {}
    open fun setListeners() {}
    open fun bindEvents() {}
    open fun initEvent() {}
    open fun initObserver() {}
    open fun initObservers() {}
    open fun observeEvents() {}
    open fun initCallbacks() {}
    open fun initSdks() {}
    open fun initPermission() {}
    open fun addLayoutListener() {}
    open fun releaseResources() {}

    open fun showLoading() {}
    open fun dismissLoading() {}
    open fun dismissLoadTip() {}

    /** Shows an image resource (also an animated WebP or GIF) in this view. */
    fun ImageView.loadWebpGif(resId: Int) {
        Glide.with(this).load(resId).into(this)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    inline fun <reified T : Activity> startActivity() {
        startActivity(Intent(this, T::class.java))
    }
}

/** Finds the binding class given to [base] by [type] and calls its static inflate. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(
    type: Class<*>,
    base: Class<*>,
    inflater: LayoutInflater,
    parent: ViewGroup?,
): VB {
    var current: Class<*> = type
    // Stops at the class whose direct superclass is base: for B : A and A :
    // BaseActivity<XBinding>, the walk goes from B to A. base must be an ancestor of type, or the
    // walk runs past Object and fails.
    while (current.superclass != base) {
        current = current.superclass
    }
    // That class must name the binding concretely in its extends clause; index 0 is VB, the only
    // type parameter of both bases.
    val argument = (current.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    val bindingClass = (if (argument is ParameterizedType) argument.rawType else argument) as Class<*>
    // Generated bindings expose a static inflate(LayoutInflater, ViewGroup, boolean);
    // javaPrimitiveType matches the primitive boolean.
    val inflate = bindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType,
    )
    // The receiver is null because the method is static; attachToParent is false, so a fragment's
    // container only supplies layout params.
    return inflate.invoke(null, inflater, parent, false) as VB
}
