/*
 * Static helpers that show a simple alert dialog and swap a fragment into a container. Each
 * reports any exception through Global.sendExceptionToFirebase instead of throwing it.
 */
package com.renratra.reward.converter.rewardconverter.uttils;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.xpress.app.R;

public final class CommonUtils {


    /**
     * The private constructor prevents instantiation.
     */
    private CommonUtils() {
    }

    public static void popupMessageDialog(Context context, String title, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // The single positive button, labelled with the platform's yes string, only dismisses
            // the dialog.
            builder.setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.dismiss());

            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(context.getResources().getColor(android.R.color.black));
            tvMessage.setPadding(30, 10, 10, 5);

            TextView tvTitle = new TextView(context);
            tvTitle.setPadding(30, 25, 20, 10);
            tvTitle.setTextSize(18);
            tvTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tvTitle.setText(title);

            // The dialog shows the title and message through the builder's own title and message
            // fields.
            builder.setTitle(title);
            builder.setMessage(message);

            builder.show();
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("CommonUtils.popupMessageDialog()", ex);
        }
    }

    /**
     * context must be an AppCompatActivity. Otherwise the cast throws, and the error is only
     * reported.
     */
    public static void replaceFragment(Fragment fragment, Context context, int containerId) {
        try {
            // The fragment's class name is used as its tag, so it can later be found with
            // findFragmentByTag.
            String backStateName = fragment.getClass().getName();

            FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();

            FragmentTransaction ft = manager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.replace(containerId, fragment, backStateName);
            // The transaction is not added to the back stack, so Back does not restore the
            // replaced fragment. commit runs asynchronously, and committing after the activity has
            // saved its state throws an exception that lands in the catch.
            ft.commit();
        } catch (Exception ex) {
            Global.sendExceptionToFirebase("CommonUtils.replaceFragment()", ex);
        }
    }
}
