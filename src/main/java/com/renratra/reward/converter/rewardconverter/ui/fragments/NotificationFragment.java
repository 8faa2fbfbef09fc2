package com.renratra.reward.converter.rewardconverter.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.models.Notification;
import com.renratra.reward.converter.rewardconverter.ui.activities.LoginActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.FragmentNotificationBinding;
import com.renratra.reward.converter.xpress.app.databinding.ItemNotificationBinding;

import java.util.Collections;
import java.util.List;

/**
 * Shows the locally stored notifications, newest first
 */
@SuppressWarnings({"deprecation"})
public class NotificationFragment extends Fragment {
    // Tag for exception reports, taken from the runtime class name.
    private final String TAG = this.getClass().getName();
    private FragmentNotificationBinding binding;
    // Holds the list as returned by SessionManager, reversed in place to put the newest first.
    private List<Notification> notifications;
    private NotificationListAdapter adapter;

    /**
     * Create a new Instance of this class
     * After creating new Instance you can get Fragment object of this class
     *
     * @return Fragment Object
     */
    public static NotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(bundle);
        return notificationFragment;
    }

    /**
     * Sets the toolbar title and updates the views for the network and login state
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            MainActivity.getMainContext().setToolbarTitle(getResources().getString(R.string.title_notifications));
            manageViewsIfInternetNotAvailable();
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".onResume()", exception);
        }
    }

    /**
     * Inflates the layout and loads the notifications
     *
     * @param inflater           to read l xml file
     * @param container          it is container of fragment
     * @param savedInstanceState Bundle
     * @return View of the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated without the container; if this throws, binding stays null and the return
            // below fails outside the catch.
            binding = FragmentNotificationBinding.inflate(getLayoutInflater());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.getMainContext()));
            init();
            // Loading runs once per view creation; onResume only changes visibility and does not
            // reload the list.
            loadNotifications();
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".onCreateView()", exception);
        }
        return binding.getRoot();
    }

    // Reverses once per load; calling it again on the same list would restore the original order.
    private void loadNotifications() {
        try {
            notifications = SessionManager.getInstance(MainActivity.getMainContext()).getNotifications();
            if(notifications!=null && !notifications.isEmpty()) {
                // Reverses the stored list in place; if SessionManager hands out its own list,
                // that list's order changes too.
                Collections.reverse(notifications);
                adapter = new NotificationListAdapter();
                binding.recyclerView.setAdapter(adapter);
            }else{
                // A null or empty result shows the empty state.
                manageEmptyView();
            }
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".loadNotifications()", exception);
        }
    }

    private void init() {
        binding.btnSign.setOnClickListener(v -> startActivity(new Intent(MainActivity.getMainContext(), LoginActivity.class)));
    }

    /**
     * Manages the visibility of views in the empty view container based on the presence of notifications.
     */
    private void manageEmptyView() {
        try {
            // Check if the notifications list is null or empty
            if (notifications == null || notifications.isEmpty()) {
                // Hide the list container and show the no notification layout
                binding.lnrListContainer.setVisibility(View.GONE);
                binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
            } else {
                // Show the list container and hide the no notification layout
                binding.lnrListContainer.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.GONE);
                binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                binding.lnrSignIn.setVisibility(View.GONE);
                binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".manageEmptyView()", exception);
        }
    }


    /**
     * If internet not available hide the view and display message no internet connection
     */
    private void manageViewsIfInternetNotAvailable() {
        // Network state is checked first: when offline, the list is hidden and the no-internet
        // message is shown whatever the login state.
        try {
            if (NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                if (SessionManager.getInstance(MainActivity.getMainContext()).isLoggedIn()) {
                    binding.lnrSignIn.setVisibility(View.GONE);
                    binding.lnrListContainer.setVisibility(View.VISIBLE);
                    binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                    // Undoes an earlier offline resume: the list, or the no-data message.
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyMsgView.tvMsgNoData.setText(R.string.no_data_found);
                    manageEmptyView();
                } else {
                    // A logged-out user sees the sign-in prompt over the empty container, with its
                    // no-data box hidden.
                    binding.lnrSignIn.setVisibility(View.VISIBLE);
                    binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                    binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.GONE);
                    binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                }
            } else {
                // Only the RecyclerView is hidden here, not lnrListContainer; the online branch
                // shows it again when the network returns.
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                binding.emptyMsgView.tvMsgNoData.setText(getResources().getString(R.string.msg_no_internet));
            }
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".manageViewsIfInternetNotAvailable()", exception);
        }
    }

    public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public NotificationListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemNotificationBinding itemHistory = ItemNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(itemHistory);
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationListAdapter.MyViewHolder holder, int position) {
            try {
                Notification notification = notifications.get(position);
                holder.itemHistory.notificationTitle.setText(notification.getTitle());
                holder.itemHistory.notificationMessage.setText(notification.getMessage());
                holder.itemHistory.notificationDate.setText(notification.getDate());
            } catch (Exception exception) {
                Global.sendExceptionToFirebase(TAG + "NotificationListAdapter.onBindViewHolder()", exception);
            }
        }

        @Override
        public int getItemCount() {
            // Safe only because the adapter is created after notifications has been checked
            // non-null.
            return notifications.size();
        }

        private class MyViewHolder extends RecyclerView.ViewHolder {
            private final ItemNotificationBinding itemHistory;

            public MyViewHolder(@NonNull ItemNotificationBinding itemView) {
                super(itemView.getRoot());
                this.itemHistory = itemView;
            }
        }
    }

}
