/*
 * Compound keypad view that inflates its own button layout and sends every button click to a
 * single KeyPadListener. All four constructors store the context and then call initViews, which
 * inflates the layout, looks up each button and registers this view as their click handler.
 * onClick reads the clicked view's tag and picks one listener callback per key.
 */
package com.draderex.dairycalculator.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.draderex.dairycalculator.R;

public class KeyPadNewWhite extends RelativeLayout implements View.OnClickListener{
	
	private Button buttonOne;
	private Button buttonTwo;
	private Button buttonThree;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button button8;
	private Button button9;
	private Button buttonZero;
	private Button buttonClearAll;
	private ImageButton buttonClear;
	private Button buttonEqual;
	private Button buttonDot;
	private Context context;
	/**
	 * Must be set through setKeyPadListener before the first click, since onClick calls it without
	 * a null check.
	 */
	private KeyPadListener listener;

	public interface KeyPadListener
	{
		void onKeyPressed(String number);
		void onEqualsPressed();
		void onClearPressed();
		void onAllClearPressed();
		void onDotPressed();
	}
	
	public void setKeyPadListener(KeyPadListener listener) {
		this.listener = listener;
	}

	/**
	 * Every constructor assigns context before initViews, because initViews uses it to get the
	 * inflater.
	 */
	public KeyPadNewWhite(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
	}

	public KeyPadNewWhite(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * The four-argument RelativeLayout constructor exists only from API 21, hence the lint
	 * suppression.
	 */
	@SuppressLint("NewApi")
	public KeyPadNewWhite(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initViews();
	}

	public KeyPadNewWhite(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated layout under this view, which is why findViewById
		// below can find the buttons.
		inflater.inflate(R.layout.layout_keypad_new_white, this, true);
		
		buttonOne = (Button) findViewById(R.id.button_one);
		buttonTwo = (Button) findViewById(R.id.button_two);
		buttonThree = (Button) findViewById(R.id.button_three);
		button4 = (Button) findViewById(R.id.button_4);
		button5 = (Button) findViewById(R.id.button_5);
		button6 = (Button) findViewById(R.id.button_6);
		button7 = (Button) findViewById(R.id.button_7);
		button8 = (Button) findViewById(R.id.button_8);
		button9 = (Button) findViewById(R.id.button_9);
		buttonZero = (Button) findViewById(R.id.button_zero);
		buttonClearAll = (Button) findViewById(R.id.button_clearall);
		// The clear key is an ImageButton, not a Button, so its cast differs and a mismatched
		// layout would throw ClassCastException.
		buttonClear = (ImageButton) findViewById(R.id.button_clear);
		buttonEqual = (Button) findViewById(R.id.button_equal);
		buttonDot = (Button) findViewById(R.id.button_dot);
		
		setClickListeners();
	}
	
	/**
	 * Must run after the lookups in initViews, or each field is still null.
	 */
	private void setClickListeners() {
		buttonOne.setOnClickListener(this);
		buttonTwo.setOnClickListener(this);
		buttonThree.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);
		buttonClearAll.setOnClickListener(this);
		buttonClear.setOnClickListener(this);
		buttonEqual.setOnClickListener(this);
		buttonZero.setOnClickListener(this);
		buttonDot.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each key carries its symbol in the view tag
		String key = v.getTag().toString();
		// Tags other than the four special symbols are passed through unchanged, e.g. a tag "7"
		// calls onKeyPressed("7").
		if(key.equals("AC"))
			listener.onAllClearPressed();
		else if (key.equals("C"))
			listener.onClearPressed();
		else if (key.equals("."))
			listener.onDotPressed();
		else if (key.equals("="))
			listener.onEqualsPressed();
		else
			listener.onKeyPressed(key);		
	}
}
