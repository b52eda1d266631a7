/*
 * Computes CLR from an SNF% reading and a FAT% reading typed on a KeyPadNewWhite keypad. The title
 * label marks the step: it moves from "SNF%" to "FAT%" on an accepted equals press and ends at
 * "CLR". At "CLR", digit and clear keys are ignored until all-clear calls reset. The keypad
 * callbacks edit the display text, onEqualsPressed parses it into snf and fat, and updateResult
 * combines them with the rates of the state index saved in Prefs. The snf, fat and decimalPosition
 * fields are static, so every ClrFragment shares them.
 */
package com.draderex.dairycalculator.screens;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draderex.dairycalculator.R;
import com.draderex.dairycalculator.model.StateTaxRate;
import com.draderex.dairycalculator.utils.Prefs;
import com.draderex.dairycalculator.widgets.KeyPadNewWhite;

import java.text.DecimalFormat;

public class ClrFragment extends Fragment implements KeyPadNewWhite.KeyPadListener {

    // Buttons
    private Button buttonOne;
    private Button buttonTwo;
    private Button buttonThree;
    private Button buttonFour;
    private Button buttonFive;
    private Button buttonSix;
    private Button buttonSeven;
    private Button buttonEight;
    private Button buttonNine;
    private Button buttonZero;

    private ImageButton buttonClear;

    private Button buttonClearAll;
    private Button buttonDot;
    private Button buttonEqual;

    // Displays
    private TextView display;
    private TextView firstValueLabel, fatLabel, titleLabel;

    // Key Pad
    private KeyPadNewWhite keypad;

    // user values
    private static double snf, fat;

    /**
     * Index of the dot in the display; onDotPressed sets it and every equals press zeroes it.
     * onKeyPressed treats the value 1 as a four-character cap, as in "5.25".
     */
    private static int decimalPosition;

    // Typeface
    private Typeface typeface;

    /**
     * Multiplies by 10^places, rounds to the nearest long and divides back, e.g. 28.8049 at 2
     * places gives round(2880.49) = 2880, then 28.8.
     */
    public static double roundTo(double value, int places) {
        final double power_of_ten = Math.pow(10, places);
        return Math.round(value * power_of_ten) / power_of_ten;
    }

    /**
     * The saved index must be valid for StateTaxRate.values(), and both rate strings must parse as
     * doubles.
     */
    private void updateResult() {
        int position = Prefs.getInt("Position", 0);
        StateTaxRate state = StateTaxRate.values()[position];

        double x = Double.parseDouble(state.getRateA());
        double y = Double.parseDouble(state.getRateB());

        // Example: snf 8.5 and fat 4.0, with rates parsing to 0.2 and 0.5, give (8.5 - 0.8 - 0.5)
        // * 4 = 28.8.
        double result = (snf - x * fat - y) * 4;

        // "#.00" always prints two decimals but drops a zero integer part, so 28.8 shows as
        // "28.80" and 0.5 as ".50".
        DecimalFormat format = new DecimalFormat("#.00");

        display.setText(format.format(roundTo(result, 2)));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clr, container, false);

        // Create Typeface
        typeface = Typeface.createFromAsset(getResources().getAssets(),
                "Lato-Light.ttf");

        // The buttons found inside the keypad are used only to apply the font; key presses reach
        // this fragment through the listener set below.
        keypad = (KeyPadNewWhite) view.findViewById(R.id.keypad_main_layout);

        // KeyPad
        this.buttonOne = (Button) keypad.findViewById(R.id.button_one);
        this.buttonTwo = (Button) keypad.findViewById(R.id.button_two);
        this.buttonThree = (Button) keypad.findViewById(R.id.button_three);
        this.buttonFour = (Button) keypad.findViewById(R.id.button_4);
        this.buttonFive = (Button) keypad.findViewById(R.id.button_5);
        this.buttonSix = (Button) keypad.findViewById(R.id.button_6);
        this.buttonSeven = (Button) keypad.findViewById(R.id.button_7);
        this.buttonEight = (Button) keypad.findViewById(R.id.button_8);
        this.buttonNine = (Button) keypad.findViewById(R.id.button_9);
        this.buttonZero = (Button) keypad.findViewById(R.id.button_zero);
        this.buttonClearAll = (Button) keypad.findViewById(R.id.button_clearall);
        this.buttonClear = (ImageButton) keypad.findViewById(R.id.button_clear);
        this.buttonEqual = (Button) keypad.findViewById(R.id.button_equal);
        this.buttonDot = (Button) keypad.findViewById(R.id.button_dot);

        // Set custom font on the keypad buttons
        buttonOne.setTypeface(typeface);
        buttonTwo.setTypeface(typeface);
        buttonThree.setTypeface(typeface);
        buttonFour.setTypeface(typeface);
        buttonFive.setTypeface(typeface);
        buttonSix.setTypeface(typeface);
        buttonSeven.setTypeface(typeface);
        buttonEight.setTypeface(typeface);
        buttonNine.setTypeface(typeface);
        buttonZero.setTypeface(typeface);
        buttonClearAll.setTypeface(typeface);
        buttonEqual.setTypeface(typeface);
        buttonDot.setTypeface(typeface);

        // set Listeners
        keypad.setKeyPadListener(this);

        // displays
        this.display = (TextView) view.findViewById(R.id.ed);
        this.firstValueLabel = (TextView) view.findViewById(R.id.clrtv);
        this.fatLabel = (TextView) view.findViewById(R.id.fattv);
        this.titleLabel = (TextView) view.findViewById(R.id.clrtitle);

        // SetTypeface
        display.setTypeface(typeface);
        firstValueLabel.setTypeface(typeface);
        fatLabel.setTypeface(typeface);
        titleLabel.setTypeface(typeface);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDotPressed() {
        String currentText = getDisplayText();

        // A dot is accepted only after one or two characters and only once. For example, "85"
        // becomes "85." with decimalPosition 2, and "0" becomes "0.".
        if (currentText.trim().length() > 0 && currentText.trim().length() <= 2
                && !currentText.contains(".")) {
            this.display.append(".");

            decimalPosition = this.display.getText().toString().indexOf(".");
        }
    }

    @Override
    public void onEqualsPressed() {
        String label = titleLabel.getText().toString();
        String currentValue = getDisplayText();

        // Zeroed before the guards, so it is cleared even when the press is then ignored.
        decimalPosition = 0;

        // A bare "0" is not accepted as an entry, and a value ending in a dot such as "8." waits
        // for a digit.
        if (currentValue.equals("0"))
            return;

        if (currentValue.length() > 1
                && currentValue.charAt(currentValue.length() - 1) == '.')
            return;

        // First step: store SNF%, echo it in its label and clear the display for FAT%. A press
        // while the title reads "CLR" matches neither branch and does nothing.
        if (label.equals("SNF%")) {
            String str = this.display.getText().toString();

            this.snf = Double.valueOf(str);

            firstValueLabel.setText("SNF% = " + str);
            this.titleLabel.setText("FAT%");
            this.display.setText("0");

        } else if (label.equals("FAT%")) {
            String str = this.display.getText().toString();

            this.fat = Double.valueOf(str);

            fatLabel.setText("FAT% = " + str);
            this.titleLabel.setText("CLR");
            // Leaves the formatted CLR in the display, and the "CLR" title now blocks further
            // typing.
            updateResult();
        }
    }

    public String getDisplayText() {
        return this.display.getText().toString();
    }

    /**
     * The null checks make this do nothing before onCreateView has bound the views. The stored snf
     * and fat stay until the next two equals presses overwrite them.
     */
    public void reset() {
        if (display != null && firstValueLabel != null && fatLabel != null
                && titleLabel != null) {

            this.display.setText("0");
            this.firstValueLabel.setText("SNF% = ?");
            this.fatLabel.setText("FAT% = ?");
            this.titleLabel.setText("SNF%");
        }
    }

    public void resetFragment() {
        reset();
    }

    @Override
    public void onClearPressed() {
        // Backspace: drops the last character and shows "0" once nothing remains, e.g. "8.5" to
        // "8." to "8" to "0".
        String currentData = titleLabel.getText().toString();

        if (currentData.equals("CLR"))
            return;

        String currentText = getDisplayText();

        if (currentText.trim().length() > 0 && !currentText.equals("0")) {

            this.display.setText(currentText.substring(0,
                    this.display.length() - 1));

            if (this.display.getText().toString().length() == 0)
                this.display.append("0");
        } else {
            this.display.setText("0");
        }
    }

    @Override
    public void onKeyPressed(String num) {

        String currentData = titleLabel.getText().toString();

        if (currentData.equals("CLR"))
            return;

        String currentText = getDisplayText();

        // With one digit before the dot, the entry stops at four characters, which means two
        // decimals as in "5.25".
        if (decimalPosition == 1) {
            if (currentText.length() == 4)
                return;
        }

        // A leading "0" is replaced rather than extended, so "0" followed by 7 shows "7".
        if (this.display.getText().toString().equals("0")) {
            this.display.setText(num);
            return;
        } else if ((currentText.length() > 0 && currentText.length() < 2)
                || (currentText.length() >= 2 && currentText.contains("."))) {
            this.display.append(num);
        } else {
            return;
        }

    }

    @Override
    public void onAllClearPressed() {
        reset();
    }
}
