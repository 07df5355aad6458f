package com.tallaria.pov.features.eventCreation.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.LinearLayout

/**
 * Reports on each measure whether the soft keyboard seems open to one listener set via
 * setOnSoftKeyShownListener. With a listener set, onMeasure fills a reused Rect with the activity
 * window's visible frame and treats the height missing from it as keyboard height. Without a
 * listener nothing is checked.
 */
class DetectableKeyboardLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {
    interface OnSoftKeyShownListener {
        fun onSoftKeyShown(isShowKeyboard: Boolean)
    }

    companion object {
        /**
         * Fraction of display height the hidden area must exceed to count as a keyboard.
         */
        private const val MIN_KEYBOARD_HEIGHT_RATIO = .15
    }

    private var listener: OnSoftKeyShownListener? = null
    private var mContext: Context? = null
    private var mRect: Rect? = null

    init {
        initLayout(context)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        listener?.let {
            mContext?.let { myContext ->
                mRect?.let { myRect ->
                    (myContext as? Activity)?.window?.decorView?.getWindowVisibleDisplayFrame(myRect)
                    val screenHeight = screenHeight
                    val keyboardHeight = screenHeight - myRect.height()
                    // Example: display 2000 px and visible frame 1200 px give 800 > 300, so true;
                    // 1800 px visible gives 200, so false.
                    listener?.onSoftKeyShown(keyboardHeight > screenHeight * MIN_KEYBOARD_HEIGHT_RATIO)
                }
            } ?: run {
                it.onSoftKeyShown(false)
            }
        }
        // The keyboard check runs before normal measuring on every pass, so the listener may be
        // called many times.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            // Uses the full display height, not this view's height.
            return displayMetrics.heightPixels
        }

    fun setOnSoftKeyShownListener(listener: OnSoftKeyShownListener) {
        this.listener = listener
    }

    private fun initLayout(context: Context) {
        mContext = context
        mRect = Rect()
    }
}
