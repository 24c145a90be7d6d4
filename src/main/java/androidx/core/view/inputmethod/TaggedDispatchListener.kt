package androidx.core.view.inputmethod

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.AlipayOrderParams
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.children
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.dispatchFragmentResult
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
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
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableList
import com.google.gson.internal.ConstructorConstructor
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
import listener.ItemActionListener
import logging.AdLogger
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.eventListenerFor
import util.LogUtil

/**
 * Shared callback object: every interface method dispatches to the handler selected by [tag],
 * passing [target] as the receiver.
 */
@Suppress("UNCHECKED_CAST")
class TaggedDispatchListener(@JvmField val target: Any?, @JvmField val tag: Int) :
	InputConnectionCompat.OnCommitContentListener,
	FragmentResultListener,
	CancellationSignal.OnCancelListener,
	ListenerSet.Event<Any>,
	ListenerSet.IterationFinishedEvent<Any>,
	TrackSelectionUtil.AdaptiveTrackSelectionFactory,
	BinarySearchSeeker.SeekTimestampConverter,
	Consumer<Any?>,
	NavigationBarView.OnItemSelectedListener,
	EventSource.Factory,
	UnlockCallback,
	OnApplyWindowInsetsListener,
	ItemActionListener,
	AccessibilityViewCommand,
	CanvasCompat.CanvasOperation,
	ObjectConstructor<Any>,
	OnItemClickListener,
	OnItemChildClickListener,
	DownloadTaskListener.ProgressCallback,
	EventListener.Factory {

	override fun onCommitContent(
		inputContentInfo: InputContentInfoCompat?,
		flags: Int,
		opts: Bundle?
	): Boolean {
		return InputConnectionCompat.commitContentToView(
			target as View?,
			inputContentInfo,
			flags,
			opts
		)
	}

	override fun onFragmentResult(requestKey: String, result: Bundle) {
		dispatchFragmentResult(
			target as (String, Bundle) -> Unit,
			requestKey,
			result
		)
	}

	override fun onCancel() {
		SpecialEffectsController.Operation.onSignalCancelled(target as SpecialEffectsController.Operation?)
	}

	/**
	 * Tag 3 reports track changes; every other tag reports metadata. A target that does not match
	 * its branch fails the unchecked cast with ClassCastException.
	 */
	override fun invoke(listener: Any) {
		when (tag) {
			3 -> SimpleBasePlayer.notifyTracksChanged(
				target as Tracks?, listener as Player.Listener
			)

			else -> SimpleBasePlayer.notifyMediaMetadataChanged(
				target as MediaMetadata?, listener as Player.Listener
			)
		}
	}

	/**
	 * Tag 8 hands the parsed cues to the extractor. Any other tag needs an ImmutableList.Builder
	 * target and collects the cues into it.
	 */
	override fun accept(p0: Any?) {
		when (tag) {
			8 -> SubtitleExtractor.onCuesParsed(
				target as SubtitleExtractor?, p0 as CuesWithTiming?
			)

			else -> (target as ImmutableList.Builder<Any?>).add(p0 as CuesWithTiming?)
		}
	}

	override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
		return BottomSheetDragHandleView.handleAccessibilityCommand(
			target as BottomSheetDragHandleView?, view, arguments
		)
	}

	override fun construct(): Any {
		return when (tag) {
			// Tag 21 builds the object from a Class. Every other tag needs a Constructor target.
			21 -> ConstructorConstructor.newInstanceFromClass(
				target as Class<*>?
			)

			else -> ConstructorConstructor.newInstanceFromConstructor(
				target as Constructor<*>?
			)
		}
	}

	/**
	 * The insets are returned unconsumed in every branch, so child views still receive them. A
	 * null view or null insets throws NullPointerException.
	 */
	override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat?): WindowInsetsCompat {
		return when (tag) {
			// Tag 14 applies the status bar insets as padding on all four sides of the activity's
			// view.
			14 -> {
				val cfgInsets = insets!!.getInsets(WindowInsetsCompat.Type.statusBars())
				AdLogger.log(
					target as BaseActivity?,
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
				// Only direct children are checked. A BottomNavigationView nested deeper leaves
				// the bottom padding at the full system-bar inset.
				val containNavigator = (target as ViewGroup).children.any {
					it is BottomNavigationView
				}
				// With a navigation bar present the bottom padding is 0. For example, system-bar
				// insets of (0, 80, 0, 48) become padding (0, 80, 0, 0).
				v!!.setPadding(
					cfgInsets.left,
					cfgInsets.top,
					cfgInsets.right,
					if (containNavigator) 0 else cfgInsets.bottom
				)
				insets
			}

			else -> {
				// Same as tag 14, except the target is a fragment rather than an activity.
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

	override fun onItemAction(position: Int) {
		(target as BottomPickerPopup).selectedPosition = position
	}

	override fun run(canvas: Canvas?) {
		when (tag) {
			// Tag 19 draws through the mask. Every other tag draws through the navigation view's
			// shape.
			19 -> MaskableFrameLayout.dispatchMaskedDraw(
				target as MaskableFrameLayout?, canvas
			)

			else -> NavigationView.dispatchShapedDraw(
				target as NavigationView?, canvas
			)
		}
	}

	override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
		return RandomTrackSelection.Factory.createRandomSelection(
			target as RandomTrackSelection.Factory?, definition
		)
	}

	override fun timeUsToTargetTime(timeUs: Long): Long {
		// Converts a time in microseconds to a sample number. The non-null cast throws if the
		// target is null.
		return (target as FlacStreamMetadata).getSampleNumber(timeUs)
	}

	override fun onReceivedProgress(model: DownloadModel?, isResume: Boolean) {
		DownloadTaskListener.handleReceivedProgress(target as DownloadTaskListener?, model, isResume)
	}

	override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
		return EventSources.createEventSource(
			target as com.bytedance.sdk.djx.net.k3.Call.Factory?, request, listener
		)
	}

	override fun create(call: Call): EventListener {
		return eventListenerFor(
			target as EventListener?, call
		)
	}

	override fun invoke(listener: Any, flags: FlagSet) {
		SimpleBasePlayer.notifyEvents(
			target as SimpleBasePlayer?, listener as Player.Listener, flags
		)
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		return NavigationUI.handleItemSelected(target as NavController?, item)
	}

	override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		when (tag) {
			23 -> {// 创建 AI 绘画页面
				val activity = target as CreatePaintingActivity
				val adapter = activity.typeAdapter
				// Exactly one item ends up selected: the clicked one is set and all the others are
				// cleared.
				adapter.data.forEachIndexed { i, type -> type.isSelected = i == position }
				// A full refresh is used because both the previously selected row and the new one
				// change.
				adapter.notifyDataSetChanged()
				// The position must be inside the adapter data, or this throws
				// IndexOutOfBoundsException.
				activity.selectedType = adapter.data[position]
				AlipayOrderParams.logPrefixed("选中了: ", activity.selectedType?.name)
			}

			else -> {//创建视频页面
				// Same single-selection update as tag 23, but on the create-video screen.
				val activity = target as CreateVideoActivity
				val adapter = activity.typeAdapter
				adapter.data.forEachIndexed { i, type -> type.isSelected = i == position }
				adapter.notifyDataSetChanged()
				activity.selectedType = adapter.data[position]
				AlipayOrderParams.logPrefixed("选中了: ", activity.selectedType?.name)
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
				// The item is read at click time, so the confirm action below receives this exact
				// item object.
				val oldItem = adapter.data[position]
				when (view.id) {
					R.id.tv_delete -> { // 删除记录
						adapter.notifyItemChanged(position)
						val popup = CenterConfirmPopup(
							activity
						)
						popup.setTitle("温馨提示")
						popup.setContent("确定要删除？删除后将无法恢复")
						// The left button confirms the deletion and the right button cancels it,
						// which is the reverse of the usual order.
						popup.setLeftText("确定")
						popup.setRightText("取消")
						popup.setTitleColor(Color.BLACK)
						popup.setContentColor(Color.parseColor("#444444"))
						popup.setLeftTextColor(Color.parseColor("#444444"))
						popup.setRightTextColor(Color.WHITE)
						popup.setPopupBackground(2131233378)
						// Confirming hands the captured item and the popup to the dispatcher with
						// tag 2.
						popup.setOnLeftClickListener(TaggedClickDispatcher(2, activity, oldItem, popup))
						// Cancelling only dismisses the popup; the record is left untouched.
						popup.setOnRightClickListener(CenterConfirmPopupDismissAction(popup, 1))
						PopupHelper.adjustPopupForNavigationBar(
							popup, activity
						)
					}

					R.id.tv_show -> { //查看词条详情
						val detailIntent = Intent(activity, WordDetailActivity::class.java)
						val detailBundle = Bundle()
						// The key name is shared with the screen that reads this extra, so
						// renaming it means changing both places.
						detailBundle.putInt("creation_id", oldItem.id)
						detailIntent.putExtras(detailBundle)
						activity.startActivity(detailIntent)
					}
				}
			}

			26 -> {// 绘画页
				val fragment = target as PaintingFragment
				// The position indexes the fragment's own list, so that list must stay in the same
				// order as the adapter's rows.
				val painting = fragment.paintingList[position]
				val paintingIntent =
					Intent(fragment.requireContext(), PaintingShowActivity::class.java)
				val paintingBundle = Bundle()
				paintingBundle.putParcelable("painting_data", painting)
				paintingIntent.putExtras(paintingBundle)
				fragment.requireActivity().startActivity(paintingIntent)
				LogUtil.logError("选择了绘画: $painting")
			}

			else -> {// 视频页
				val fragment = target as VideoFragment
				// The same alignment rule applies between videoList and the adapter's rows.
				val video = fragment.videoList[position]
				val videoIntent = Intent(fragment.requireContext(), VideoShowActivity::class.java)
				val videoBundle = Bundle()
				videoBundle.putParcelable("video_data", video)
				videoIntent.putExtras(videoBundle)
				fragment.requireActivity().startActivity(videoIntent)
				AlipayOrderParams.logPrefixed("选择了视频: ", video.videoContent)
			}
		}
	}

	override fun onConfirm(isSuccess: Boolean?, model: PAIUnlockModel?) {
		when (tag) {
			// Tag 12 forwards the unlock result to the face-swap screen. Every other tag forwards
			// it to the playback helper.
			12 -> FaceSwapActivity.onUnlockResult(
				target as FaceSwapActivity?, isSuccess, model
			)

			else -> VideoPlaybackHelper.handleUnlockConfirm(
				target as VideoPlaybackHelper?, isSuccess, model
			)
		}
	}

}
