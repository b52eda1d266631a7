/*
 * Shows a dialog naming the state whose index is saved in Prefs, with the two formulas the
 * calculator screens evaluate using that state's rates. The view and a coloured custom title are
 * built fresh in onCreateDialog each time the dialog is created. A state picked in StateListDialog
 * therefore appears the next time this dialog opens.
 */
package com.draderex.dairycalculator.screens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.draderex.dairycalculator.R;
import com.draderex.dairycalculator.model.StateTaxRate;
import com.draderex.dairycalculator.utils.Prefs;

public class InformationDialog extends DialogFragment {

    private TextView stateLabel;
    private TextView clrLabel;
    private TextView snfLabel;
    private boolean shown = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.information_dialog_layout, null,
                false);

        stateLabel = (TextView) dialogView.findViewById(R.id.state_label);
        snfLabel = (TextView) dialogView.findViewById(R.id.snf_label);
        clrLabel = (TextView) dialogView.findViewById(R.id.clr_label);

        // The saved index must lie within StateTaxRate.values().
        int position = Prefs.getInt("Position", 0);
        StateTaxRate state = StateTaxRate.values()[position];

        stateLabel.setText("State : " + state.getName());

        // The rate strings are inserted as stored. For example, rates "0.2" and "0.5" give "SNF% =
        // (CLR/4) + (0.2 * FAT) + 0.5", the expression SnfFragment.updateResult computes.
        String snfTax = "SNF% = (CLR/4) + (" + state.getRateA() + " * FAT) + "
                + state.getRateB();
        snfLabel.setText(snfTax);

        // Uses the same rates, rearranged into the form ClrFragment.updateResult computes.
        String clrTax = "CLR = (SNF - (" + state.getRateA() + " * FAT) -"
                + state.getRateB() + ") * 4";
        clrLabel.setText(clrTax);

        builder.setView(dialogView);

        TextView titleView = new TextView(getActivity());
        titleView.setText("Information");
        titleView.setBackgroundColor(getResources().getColor(
                R.color.key_equal_button));
        titleView.setPadding(15, 15, 15, 15);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);

        builder.setCustomTitle(titleView);

        // Ok only closes the dialog; nothing is saved.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }
}
