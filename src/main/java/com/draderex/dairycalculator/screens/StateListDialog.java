/*
 * Lets the user pick a StateTaxRate from a single-choice list and saves the chosen index in Prefs
 * under "Position", the key that SnfFragment, ClrFragment and InformationDialog read. The list
 * opens with the saved index checked. Ok writes the checked index, and Cancel closes without
 * writing. Results already on screen are not recomputed, since each fragment reads the index only
 * when its updateResult runs.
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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draderex.dairycalculator.R;
import com.draderex.dairycalculator.model.StateTaxRate;
import com.draderex.dairycalculator.utils.Prefs;

public class StateListDialog extends DialogFragment {

    private ListView stateList;
    /**
     * The array order defines the indices stored in Prefs, so reordering the StateTaxRate
     * constants changes which state a saved index means.
     */
    private final StateTaxRate[] states = StateTaxRate.values();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.state_list_frag, null, false);
        stateList = (ListView) dialogView.findViewById(R.id.state_list);
        stateList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // ArrayAdapter shows each constant through its toString().
        ArrayAdapter<StateTaxRate> adapter = new ArrayAdapter<StateTaxRate>(getActivity(),
                R.layout.state_list_dialog_layout, states);

        stateList.setAdapter(adapter);

        int position = Prefs.getInt("Position", 0);
        // Checking the saved row means Ok keeps the current choice if the user selects nothing
        // new.
        stateList.setItemChecked(position, true);

        builder.setView(dialogView);

        TextView titleView = new TextView(getActivity());
        titleView.setText("Select State");
        titleView.setBackgroundColor(getResources().getColor(
                R.color.key_equal_button));
        titleView.setPadding(15, 15, 15, 15);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);

        builder.setCustomTitle(titleView);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Prefs.putInt("Position", stateList.getCheckedItemPosition());
                StateListDialog.this.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StateListDialog.this.dismiss();
            }
        });

        return builder.create();

    }

}
