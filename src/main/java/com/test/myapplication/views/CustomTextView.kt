package com.test.myapplication.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view. */
class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
