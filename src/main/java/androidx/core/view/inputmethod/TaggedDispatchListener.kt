/*
 * Lets one object stand in for many small callbacks. Each instance holds a receiver in target and
 * an integer tag, both fixed at construction, and no other state. Most callbacks cast target to
 * the type they expect and forward to it. Where one interface method serves several screens, the
 * tag picks the branch. A caller must pair each tag with a target of the matching type, because a
 * mismatch only shows up as a ClassCastException when the callback fires.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.SharedHelpers
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.text.CuesWithTiming
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.room.TaggedClickDispatcher
import com.bumptech.glide.PopupHelper
import com.bytedance.sdk.djx.net.k3.Request
import com.bytedance.sdk.djx.net.k3.sse.EventSource
import com.bytedance.sdk.djx.net.k3.sse.EventSourceListener
import com.bytedance.sdk.djx.net.k3.sse.EventSources
import com.bytedance.sdk.pai.core.widget.faceswap.FaceSwapActivity
import com.bytedance.sdk.pai.core.widget.video.VideoPlaybackHelper
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseFragment
import com.dream.senalib.advanced_popup.BottomPickerPopup
import com.dream.senalib.advanced_popup.CenterConfirmPopup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.ImmutableList
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.activity.CenterConfirmPopupDismissAction
import com.evvidex.aiwdzs.activity.CreatePaintingActivity
import com.evvidex.aiwdzs.activity.CreateVideoActivity
import com.evvidex.aiwdzs.activity.PaintingShowActivity
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.activity.VideoShowActivity
import com.evvidex.aiwdzs.activity.WordDetailActivity
import com.evvidex.aiwdzs.fragment.PaintingFragment
import com.evvidex.aiwdzs.fragment.VideoFragment
import com.ss.android.paidownloadlib.addownload.DownloadTaskListener
import com.ss.android.socialbase.paidownloader.model.DownloadModel
import java.lang.reflect.Constructor
import java.util.Random
import listener.ItemActionListener
import logging.AdLogger
import okhttp3.Call
import okhttp3.EventListener
import logging.LogUtils

/**
 * Shared callback object: every interface method dispatches to the handler selected by [tag],
 * passing [target] as the receiver.
 */
@Suppress("UNCHECKED_CAST")
class TaggedDispatchListener(@JvmField val target: Any?, @JvmField val tag: Int) :
	InputConnectionCompat.OnCommitContentListener,
	FragmentResultListener,
	ListenerSet.Event<Any>,
	ListenerSet.IterationFinishedEvent<Any>,
	TrackSelectionUtil.AdaptiveTrackSelectionFactory,
	Consumer<Any?>,
	NavigationBarView.OnItemSelectedListener,
	EventSource.Factory,
	UnlockCallback,
	OnApplyWindowInsetsListener,
	ItemActionListener,
	ObjectConstructor<Any>,
	OnItemClickListener,
	OnItemChildClickListener,
	DownloadTaskListener.ProgressCallback,
	EventListener.Factory {

	override fun onCommitContent(
		inputContentInfo: InputContentInfoCompat,
		flags: Int,
		opts: Bundle?
	): Boolean {
		// The content that an IME commits goes to the target view's receive-content handling.
		var extras = opts
		// Read permission on the URI is requested only on API 25+ and only when the IME set the
		// grant flag; if the request throws, the commit is reported as failed and nothing reaches
		// the view.
		if (Build.VERSION.SDK_INT >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
				inputContentInfo.requestPermission()
			} catch (e: Exception) {
				return false
			}
			// Copies opts, or starts an empty bundle, so the caller's bundle is left unchanged,
			// then attaches the unwrapped platform InputContentInfo under the extra key.
			extras = Bundle(opts ?: Bundle())
			extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo.unwrap() as Parcelable?)
		}
		// The single content URI is wrapped as one ClipData item that carries the committed
		// content's description.
		val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
		val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
			.setLinkUri(inputContentInfo.linkUri).setExtras(extras).build()
		// performReceiveContent returns whatever part of the payload was not consumed, so the IME
		// is told true only when the view took all of it.
		return ViewCompat.performReceiveContent(target as View, payload) == null
	}

	/**
	 * Here target must be a two-argument function taking the request key and result bundle; both
	 * are passed through unchanged.
	 */
	override fun onFragmentResult(requestKey: String, result: Bundle) {
		(target as (String, Bundle) -> Unit)(requestKey, result)
	}

	/**
	 * Tag 3 delivers a Tracks change; every other tag treats target as MediaMetadata, so a wrong
	 * pairing fails in the cast.
	 */
	override fun invoke(listener: Any) {
		when (tag) {
			3 -> (listener as Player.Listener).onTracksChanged(target as Tracks)

			else -> (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
		}
	}

	/**
	 * Every tag needs an ImmutableList.Builder target and collects the cues into it.
	 */
	override fun accept(p0: Any) {
		when (tag) {
			else -> (target as ImmutableList.Builder<Any?>).add(p0 as CuesWithTiming?)
		}
	}

	override fun construct(): Any {
		return when (tag) {
			// Tag 21 allocates an instance of the target Class without running any constructor.
			// Other tags call a no-argument Constructor reflectively, and anything it throws
			// propagates to the caller.
			21 -> UnsafeAllocator.INSTANCE.newInstance(target as Class<*>)

			else -> (target as Constructor<*>).newInstance()
		}
	}

	override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		return when (tag) {
			// The view is padded by the status-bar insets, and the insets are returned unconsumed
			// so that child views still receive them.
			14 -> {
				val cfgInsets = insets!!.getInsets(WindowInsetsCompat.Type.statusBars())
				AdLogger.log(
					target as BaseActivity<*>?,
					"setOnApplyWindowInsetsListener: $cfgInsets "
				)
				v!!.setPadding(
					cfgInsets.left, cfgInsets.top, cfgInsets.right, cfgInsets.bottom
				)
				insets
			}

			15 -> {
				// 检测当前是否带导航栏
				val cfgInsets = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
				// Only direct children are checked. For system-bar insets (0, 80, 0, 48), a root
				// with a BottomNavigationView child gets padding (0, 80, 0, 0); without one it
				// gets (0, 80, 0, 48).
				val containNavigator = (target as ViewGroup).children.any {
					it is BottomNavigationView
				}
				v!!.setPadding(
					cfgInsets.left,
					cfgInsets.top,
					cfgInsets.right,
					if (containNavigator) 0 else cfgInsets.bottom
				)
				insets
			}

			else -> {
				// This branch matches tag 14 except that target is logged as a fragment rather
				// than an activity.
				val cfgInsets = insets!!.getInsets(WindowInsetsCompat.Type.statusBars())
				AdLogger.log(
					target as BaseFragment<*>?,
					"setOnApplyWindowInsetsListener: $cfgInsets "
				)
				v!!.setPadding(
					cfgInsets.left, cfgInsets.top, cfgInsets.right, cfgInsets.bottom
				)
				insets
			}
		}
	}

	/**
	 * Only records the chosen position on the popup; nothing else is refreshed here.
	 */
	override fun onItemAction(position: Int) {
		(target as BottomPickerPopup).selectedPosition = position
	}

	/**
	 * Neither target nor tag is used. Each call builds a new Random, so separate selections do not
	 * share a sequence.
	 */
	override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
		// A random selection among the definition's tracks.
		return RandomTrackSelection(definition.group, definition.tracks, definition.type, Random())
	}

	override fun onReceivedProgress(model: DownloadModel?, isResume: Boolean) {
		// Forwards to the static helper with target as the listener instance; target may be null,
		// since the cast is nullable.
		DownloadTaskListener.handleReceivedProgress(target as DownloadTaskListener?, model, isResume)
	}

	override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
		// target supplies the call factory that the new event source uses for its request.
		return EventSources.createEventSource(
			target as com.bytedance.sdk.djx.net.k3.Call.Factory?, request, listener
		)
	}

	/**
	 * Every call gets the same listener instance, so that listener sees events from all calls.
	 */
	override fun create(call: Call): EventListener {
		// The factory that hands every call the same listener.
		return target as EventListener
	}

	/**
	 * The raw FlagSet is wrapped in Player.Events bound to target, so listeners can query which
	 * events fired together.
	 */
	override fun invoke(listener: Any, flags: FlagSet) {
		(listener as Player.Listener).onEvents(target as Player, Player.Events(flags))
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		// The result decides whether the bar marks the item selected: true only when the
		// controller could navigate to the item's destination.
		return NavigationUI.onNavDestinationSelected(item, target as NavController)
	}

	override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		when (tag) {
			23 -> {// 创建 AI 绘画页面
				val activity = target as CreatePaintingActivity
				val adapter = activity.typeAdapter
				// Keeps a single selection. Clicking position 2 in four items sets the flags to
				// false, false, true, false; the full refresh redraws both the old and the new
				// row.
				adapter.data.forEachIndexed { i, type -> type.isSelected = i == position }
				adapter.notifyDataSetChanged()
				// adapter.data is indexed by the click position, so position must lie within that
				// list.
				activity.selectedType = adapter.data[position]
				SharedHelpers.log("选中了: ", activity.selectedType?.name)
			}

			else -> {//创建视频页面
				val activity = target as CreateVideoActivity
				val adapter = activity.typeAdapter
				adapter.data.forEachIndexed { i, type -> type.isSelected = i == position }
				adapter.notifyDataSetChanged()
				activity.selectedType = adapter.data[position]
				SharedHelpers.log("选中了: ", activity.selectedType?.name)
			}
		}
	}

	override fun onItemChildClick(
		baseQuickAdapter: BaseQuickAdapter<*, *>,
		view: View,
		position: Int
	) {
		when (tag) {
			25 -> {
				val activity = target as QueryCreationActivity
				val adapter = activity.adapter
				// The item is read once before the view id is checked, so both the delete and the
				// show paths use the same record.
				val oldItem = adapter.data[position]
				when (view.id) {
					R.id.tv_delete -> { // 删除记录
						adapter.notifyItemChanged(position)
						val popup = CenterConfirmPopup(
							activity
						)
						popup.setTitle("温馨提示")
						popup.setContent("确定要删除？删除后将无法恢复")
						popup.setLeftText("确定")
						popup.setRightText("取消")
						popup.setTitleColor(Color.BLACK)
						popup.setContentColor(Color.parseColor("#444444"))
						popup.setLeftTextColor(Color.parseColor("#444444"))
						popup.setRightTextColor(Color.WHITE)
						popup.setPopupBackground(2131233378)
						// The confirm button gets a dispatcher with tag 2 that carries the
						// activity, the item and the popup; the cancel button gets a dismiss
						// action for the same popup.
						popup.setOnLeftClickListener(TaggedClickDispatcher(2, activity, oldItem, popup))
						popup.setOnRightClickListener(CenterConfirmPopupDismissAction(popup, 1))
						PopupHelper.adjustPopupForNavigationBar(
							popup, activity
						)
					}

					R.id.tv_show -> { //查看词条详情
						val detailIntent = Intent(activity, WordDetailActivity::class.java)
						val detailBundle = Bundle()
						// Only the record's id travels to the detail screen, under the key
						// creation_id.
						detailBundle.putInt("creation_id", oldItem.id)
						detailIntent.putExtras(detailBundle)
						activity.startActivity(detailIntent)
					}
				}
			}

			26 -> {// 绘画页
				val fragment = target as PaintingFragment
				// The click position indexes the fragment's own list, so that list must stay in
				// the same order as the adapter's rows.
				val painting = fragment.paintingList[position]
				val paintingIntent =
					Intent(fragment.requireContext(), PaintingShowActivity::class.java)
				val paintingBundle = Bundle()
				paintingBundle.putParcelable("painting_data", painting)
				paintingIntent.putExtras(paintingBundle)
				fragment.requireActivity().startActivity(paintingIntent)
				LogUtils.logError("选择了绘画: $painting")
			}

			else -> {// 视频页
				val fragment = target as VideoFragment
				// As with paintings, position indexes videoList directly, and the item is passed
				// as a Parcelable under video_data.
				val video = fragment.videoList[position]
				val videoIntent = Intent(fragment.requireContext(), VideoShowActivity::class.java)
				val videoBundle = Bundle()
				videoBundle.putParcelable("video_data", video)
				videoIntent.putExtras(videoBundle)
				fragment.requireActivity().startActivity(videoIntent)
				SharedHelpers.log("选择了视频: ", video.videoContent)
			}
		}
	}

	override fun onConfirm(isSuccess: Boolean?, model: PAIUnlockModel?) {
		// Tag 12 routes the unlock result to the FaceSwapActivity handler; every other tag sends
		// it to the VideoPlaybackHelper handler. Both casts allow a null target.
		when (tag) {
			12 -> FaceSwapActivity.onUnlockResult(
				target as FaceSwapActivity?, isSuccess, model
			)

			else -> VideoPlaybackHelper.handleUnlockConfirm(
				target as VideoPlaybackHelper?, isSuccess, model
			)
		}
	}

}
