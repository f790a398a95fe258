/*
 * Wraps one view and runs its show and hide transitions, keeping a requested-state flag that
 * show() and hide() flip before they start a ViewPropertyAnimator or the height animator. A
 * one-shot global layout listener, registered at construction, records the view's measured size.
 * That size sets the slide distances, the height bounds and the starting shown state. The binder
 * listens to the animators it starts, so their lifecycle events update isAnimation and are passed
 * to the optional callbacks with the current shown flag.
 */
package lib.editors.gbase.ui.binders

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

abstract class BaseBinder(
	protected var mView: View
): ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

	protected var mHeightValueAnimator : HeightValueAnimator = HeightValueAnimator(mView)
	protected var mViewPropertyAnimator : ViewPropertyAnimator? = null

	/**
	 * Removes itself on its first callback, so onLayoutTree runs once per registration; call
	 * addLayoutTreeListener again to measure again.
	 */
	protected val mLayoutTreeListener = object : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			mView.viewTreeObserver.removeOnGlobalLayoutListener(this)
			onLayoutTree()
		}
	}

	/**
	 * Becomes true when show() begins and false when hide() begins, so it holds the requested
	 * state rather than whether an animation has finished; show() and hide() return early when it
	 * already matches.
	 */
	protected var mIsAnimationShow = false
	protected var mViewHeight : Int = 0
	protected var mViewWidth : Int = 0
	protected var mTransitionY : Int = 0
	protected var mTransitionX : Int = 0

	protected var mContext : Context = mView.context

	var isHideOnEnd = true
	var isLayoutTree = false; private set
	var isAnimation = false; private set

	/**
	 * The setter also passes the bound to the height animator, so HEIGHT effects use the same
	 * limits; onLayoutTree sets both bounds.
	 */
	var viewMinHeight = 0
		set(value) { field = value; mHeightValueAnimator.setMinHeight(value) }
	var viewMaxHeight = 0
		set(value) { field = value; mHeightValueAnimator.setMaxHeight(value) }

	var editorColor = 0

	var animationDuration = ANIMATION_DURATION
	var showEffect = EffectShow.FADE
	var hideEffect = EffectHide.FADE

	init {
		mView.isClickable = true
		mView.isFocusable = false
		mView.isFocusableInTouchMode = false

		addLayoutTreeListener()
	}

	var onPreAnimation: ((Any) -> Unit)? = null
	var onStartAnimation: ((Any) -> Unit)? = null
	var onEndAnimation: ((Any) -> Unit)? = null
	var onRepeatAnimation: ((Any) -> Unit)? = null
	var onUpdateAnimation: ((Any) -> Unit)? = null
	var onCancelAnimation: ((Any) -> Unit)? = null

	enum class EffectHide {
		NONE,
		FADE,
		BOTTOM_TOP,
		HEIGHT
	}
	enum class EffectShow {
		NONE,
		FADE,
		BOTTOM_TOP_FADE,
		RIGHT_LEFT_FADE,
		TOP_BOTTOM,
		HEIGHT
	}

	open fun animate(){
		if (mIsAnimationShow)
			hide()
		else
			show()
	}
	protected fun addLayoutTreeListener(){
		mView.viewTreeObserver.addOnGlobalLayoutListener(mLayoutTreeListener)
	}
	open fun getViewHeight() : Int {
		return mView.height
	}
	fun isExpand() : Boolean {
		return getViewHeight() > viewMinHeight
	}
	/**
	 * Starts a hide only when the view is shown; true means a hide was started.
	 */
	fun isHide():Boolean{
		if (mIsAnimationShow) {
			hide(); return true
		}
		return false
	}
	open fun isEnabled(): Boolean {
		return mView.isEnabled
	}
	open fun isTouchInside(event: MotionEvent): Boolean {
		// getGlobalVisibleRect gives screen coordinates, which match the screen-relative rawX and
		// rawY.
		val outRect = Rect().also { mView.getGlobalVisibleRect(it) }
		return outRect.contains(event.rawX.toInt(), event.rawY.toInt())
	}
	open fun isVisible(): Boolean {
		return mView.visibility == View.VISIBLE
	}

	open fun hide(
		effect : EffectHide = hideEffect
	){
		if (!mIsAnimationShow) return

		mIsAnimationShow = false

		// Cancels a running opposite transition so two animators don't fight over alpha or
		// translation.
		mViewPropertyAnimator?.cancel()

		onPreAnimation?.invoke(mIsAnimationShow)

		// ViewPropertyAnimator skips end actions on cancel, so a show() that interrupts this hide
		// keeps the view visible.
		mViewPropertyAnimator = mView.animate()
			.setListener(this)
			.setUpdateListener(this)
			.setDuration(animationDuration.toLong())
			.withEndAction {
				setVisible(false)
			}

		when (effect) {
			EffectHide.FADE -> {

				mView.alpha = 1f

				mViewPropertyAnimator!!
					.alpha(0f)
					.start()
			}
			EffectHide.BOTTOM_TOP -> {

				mView.translationY = 0f

				mViewPropertyAnimator!!
					.translationY(-mTransitionY.toFloat())
					.start()
			}
			EffectHide.HEIGHT -> {
				mHeightValueAnimator.setListener(this)

				// The first argument is false here and true in show(); isHideOnEnd is passed on
				// unchanged.
				mHeightValueAnimator.start(false, isHideOnEnd)
			}
			else -> {
				// Hides at once without an animator, so no start or end callbacks fire, although
				// onPreAnimation has already run.
				mView.visibility = View.GONE
			}
		}
	}
	override fun onAnimationCancel(animation: Animator) {
		isAnimation = false

		onCancelAnimation?.invoke(mIsAnimationShow)
	}
	override fun onAnimationEnd(animation: Animator) {
		isAnimation = false

		onEndAnimation?.invoke(mIsAnimationShow)
	}
	override fun onAnimationRepeat(animation: Animator) {
		isAnimation = true

		onRepeatAnimation?.invoke(mIsAnimationShow)
	}
	override fun onAnimationStart(animation: Animator) {
		isAnimation = true

		onStartAnimation?.invoke(mIsAnimationShow)
	}
	override fun onAnimationUpdate(anim: ValueAnimator) {

		onUpdateAnimation?.invoke(anim)
	}
	protected open fun onLayoutTree() {
		isLayoutTree = true

		mViewHeight = mView.height
		// The slide distance is the measured size, so a 200 px tall view enters 200 px below its
		// rest position and BOTTOM_TOP leaves at -200.
		mTransitionY = mViewHeight

		mViewWidth = mView.width
		mTransitionX = mViewWidth

		viewMinHeight = mViewHeight
		// For example, a measured 120 gives a minimum of 120 and a maximum of 360.
		viewMaxHeight = mViewHeight * 3

		// viewMinHeight was just set to the current height, so isExpand() is false here unless
		// getViewHeight is overridden.
		mIsAnimationShow = (isVisible() && isHideOnEnd) || isExpand()

	}
	/**
	 * Restores the default duration and clears the lifecycle callbacks; it returns this so calls
	 * can be chained.
	 */
	protected open fun reset() : BaseBinder {

		setClickable(false)

		animationDuration = ANIMATION_DURATION

		onPreAnimation = null
		onStartAnimation = null
		onEndAnimation = null
		onCancelAnimation = null
		onRepeatAnimation = null

		return this
	}
	protected fun setBackgroundColor(@ColorRes colorId : Int){
		mView.setBackgroundColor(ContextCompat.getColor(mView.context, colorId))
	}
	open fun setClickable(isClickable : Boolean) : BaseBinder {
		mView.isClickable = isClickable
		return this
	}
	open fun setEnabled(value: Boolean){
		mView.isEnabled = value
	}
	protected fun View.setEnabledAlpha(enabled: Boolean) {
		// Disabled views are drawn at 40% opacity.
		alpha = if (enabled) 1f else 0.4f
	}
	open fun setVisible(value: Boolean){
		mView.visibility = if (value) View.VISIBLE else View.GONE
	}

	open fun show(effect : EffectShow = showEffect){
	if (mIsAnimationShow) return

		mIsAnimationShow = true

		mViewPropertyAnimator?.cancel()

		onPreAnimation?.invoke(mIsAnimationShow)

		// Raises the view within its parent so the entering view draws above its siblings.
		mView.bringToFront()

		mViewPropertyAnimator = mView.animate()
			.setListener(this)
			.setUpdateListener(this)
			.setDuration(animationDuration.toLong())

		when (effect) {
			EffectShow.BOTTOM_TOP_FADE -> {

				mView.alpha = 0f
				mView.translationY = mTransitionY.toFloat()

				// Made visible only after the start alpha and offset are set, so the first frame
				// isn't drawn at the rest position.
				setVisible(true)

				mViewPropertyAnimator!!
					.alpha(1f)
					.translationY(0f)
					.start()
			}
			EffectShow.RIGHT_LEFT_FADE -> {

				mView.alpha = 0f
				mView.translationX = mTransitionX.toFloat()

				setVisible(true)

				mViewPropertyAnimator!!
					.alpha(1f)
					.translationX(0f)
					.start()
			}
			EffectShow.TOP_BOTTOM -> {

				mView.alpha = 1f
				mView.translationY = -mTransitionY.toFloat()

				setVisible(true)

				mViewPropertyAnimator!!
					.translationY(0f)
					.start()
			}
			EffectShow.FADE -> {

				mView.alpha = 0f

				setVisible(true)

				mViewPropertyAnimator!!
					.alpha(1f)
					.start()
			}
			EffectShow.HEIGHT -> {
				mHeightValueAnimator.setListener(this)

				mHeightValueAnimator.setUpdateListener(this)

				// Unlike hide, this also registers the update listener, so onUpdateAnimation fires
				// during a height show.
				mHeightValueAnimator.start(true, isHideOnEnd)
			}
			else -> {
				// Only alpha is restored and visibility is left unchanged, while the shown flag
				// stays true.
				mView.alpha = 1f
			}
		}


	}
	companion object {
		/**
		 * Default duration in milliseconds, passed to setDuration and restored by reset.
		 */
		protected const val ANIMATION_DURATION = 350
	}
}
