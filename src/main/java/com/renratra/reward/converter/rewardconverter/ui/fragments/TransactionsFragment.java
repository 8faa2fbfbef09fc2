/*
 * Shows the signed-in user's transaction history as a paged list with the total earned balance,
 * and loads the pages from a server through Retrofit. On each resume,
 * manageViewsIfInternetNotAvailable picks one of three states: an offline message, a sign-in
 * prompt, or a reload from page 1 through getData. getData first resends any stored failed
 * requests and then calls getTransactionDetails, which fills transactionList, sorts it, flags ad
 * rows and refreshes the adapter. Scrolling to the last fully visible row moves to the next page.
 * The scroll listener and the response callbacks share pageCount and isLoading to coordinate
 * paging, and the adapter and the row click listener both read transactionList.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.SessionManager;
import com.renratra.reward.converter.rewardconverter.listeners.OnConfirmClickListener;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.TransactionsResponseModels.Transaction;
import com.renratra.reward.converter.rewardconverter.models.TransactionsResponseModels.TransactionsResponse;
import com.renratra.reward.converter.rewardconverter.recyclerviewhelper.RecyclerViewClickListener;
import com.renratra.reward.converter.rewardconverter.recyclerviewhelper.RecyclerViewTouchListener;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.ui.activities.LoginActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.rewardconverter.ui.activities.TransactionTrackingActivity;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.DateTimeUtils;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.FragmentTransactionsBinding;
import com.renratra.reward.converter.xpress.app.databinding.ItemTransactionsHistoryBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class TransactionsFragment extends Fragment {
    /**
     * Holds the fully qualified class name and prefixes every exception report sent from this
     * fragment.
     */
    private final String TAG = this.getClass().getName();
    /**
     * Set in onCreateView. Every method here dereferences it, so none of them may run before the
     * view is created.
     */
    private FragmentTransactionsBinding binding;
    private TransactionsListAdapter adapter;
    /**
     * The single backing list for the adapter and the row click listener. Only a successful page-1
     * response clears it; later pages are appended to it.
     */
    private List<Transaction> transactionList = new ArrayList<>();
    /**
     * The 1-based page number sent as "page". It is reset to 1 on each online, logged-in resume,
     * raised by the scroll listener, and stepped back on failed or offline loads.
     */
    private int pageCount = 1;
    /**
     * True from the moment a page request is sent until one of its callbacks runs. The scroll
     * listener will not ask for another page while it is set.
     */
    private boolean isLoading = false;

    public TransactionsFragment() {

    }

    /**
     * Attaches an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static TransactionsFragment newInstance() {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // The toolbar title is set through MainActivity's static context. Any exception from this
        // or from the view-state logic is reported rather than thrown.
        super.onResume();
        try {
            MainActivity.getMainContext().setToolbarTitle(getResources().getString(R.string.title_transactions));
            manageViewsIfInternetNotAvailable();
        } catch (Exception ex) {
            Global.sendExceptionToFirebase(TAG + ".onResume()", ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupRecyclerView and init run, because both reach views
        // through it.
        binding = FragmentTransactionsBinding.inflate(getLayoutInflater());
        setupRecyclerView();
        init();
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    // <editor-fold desc="USER DEFINED CODE" defaultstate="collapsed">

    private void init() {

        // Opens LoginActivity. When the user returns, onResume checks the login state again and
        // loads the list if the user is now logged in.
        binding.btnSign.setOnClickListener(v -> startActivity(new Intent(MainActivity.getMainContext(), LoginActivity.class)));
    }


    /**
     * Chooses between the list container and the no-data box based only on whether transactionList
     * is empty. Both branches hide the loading box, which ends the loading state that
     * manageViewsIfInternetNotAvailable shows.
     */
    private void manageEmptyView() {
        try {

            if (transactionList.isEmpty()) {
                binding.lnrListContainer.setVisibility(View.GONE);
                binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
            } else {
                binding.lnrListContainer.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.GONE);
                binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                // Only the non-empty branch hides the sign-in prompt, because rows can only exist
                // after a logged-in fetch.
                binding.lnrSignIn.setVisibility(View.GONE);
                binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Global.sendExceptionToFirebase(TAG + ".manageEmptyView()", ex);
        }

    }


    /**
     * Runs only when the network is reachable. If SessionManager holds stored failed requests (a
     * non-null value), they are resent first; otherwise the transactions are fetched directly.
     * Offline, it shows an OK-only dialog whose callbacks do nothing.
     */
    private void getData() {

        try {

            if (NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {

                if (SessionManager.getInstance(MainActivity.getMainContext()).getFailedRequests() != null) {

                    // getTransactionDetails runs from the success callback, so the fetch waits for
                    // the resend to finish. A failed resend skips the fetch entirely and only
                    // shows the error.
                    RetrofitClient.sendFailedTransactions(MainActivity.getMainContext(), new ResponseListener() {
                        @Override
                        public void onResponseSuccess(Object response) {

                            getTransactionDetails();

                        }

                        @Override
                        public void onResponseFailed(int errorCode, String message) {
                            // Callbacks can arrive after the fragment has been detached. The
                            // isAdded check stops view and resource access at that point.
                            if (isAdded()) {
                                manageEmptyView();
                                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), binding.getRoot(), message, false, false, Global.MessageType.ERROR, false, null);
                            }
                        }
                    });
                } else {
                    getTransactionDetails();
                }
            } else {
                // The cancel label is empty and both callbacks are empty, so the dialog only
                // informs the user.
                Global.showConfirmationDialog(getActivity(),
                        MainActivity.getMainContext().getString(R.string.title_no_internet),
                        MainActivity.getMainContext().getString(R.string.msg_no_internet), "OK", "",
                        false, binding.getRoot(), new OnConfirmClickListener() {
                            @Override
                            public void onCancelClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }
                        });
            }

        } catch (Exception ex) {
            Global.sendExceptionToFirebase(TAG + ".getData()", ex);
        }

    }


    /**
     * Does nothing unless the fragment is attached. Example request body after a resume: Email
     * from the session, deviceId, isExpress true, and page 1. A later scroll sends page 2, then
     * page 3, and so on.
     */
    private void getTransactionDetails() {

        if (isAdded()) {
            try {

                ApiInterface apiInterface = RetrofitClient.getRetrofit().create(ApiInterface.class);

                HashMap<String, Object> map = new HashMap<>();
                map.put("Email", SessionManager.getInstance(MainActivity.getMainContext()).getEmail());
                map.put("deviceId", Global.getDeviceId(MainActivity.getMainContext()));
                map.put("isExpress", true);
                map.put("page", pageCount);
                Call<TransactionsResponse> call = apiInterface.getTransactionsDetails(map);

                // call retrofit method; no further page is asked for until this one is answered
                isLoading = true;
                RetrofitClient.callRetrofit(getActivity(), call, new ResponseListener() {
                    @Override
                    public void onResponseSuccess(Object response) {
                        isLoading = false;

                        try {
                            TransactionsResponse transactionsResponse = (TransactionsResponse) response;

                            // When the success flag is false, the server message replaces the list
                            // only for page 1, through handleBannedUser. For later pages only the
                            // progress bar is hidden, and pageCount keeps its raised value.
                            if (transactionsResponse.getSuccess()) {
                                if (isAdded()) {
                                    binding.progressBar.setVisibility(View.GONE);
                                    // Page 1 replaces the list and later pages append to it. On a
                                    // reload, the old rows therefore stay visible until the new
                                    // first page arrives.
                                    if (pageCount == 1)
                                        transactionList.clear();

                                    transactionList.addAll(transactionsResponse.getData().getTransactions());

                                    try {

                                        // The total is printed through its string form after a
                                        // rupee sign. This inner try lets the adapter refresh and
                                        // the empty-view update still run if the balance, sort or
                                        // ad flagging throws.
                                        binding.tvTotalBalance.setText(String.format("\u20b9%s", transactionsResponse.getData().getTotalEarnedMoney()));

                                        // The list is sorted newest-first by descending
                                        // transaction ID on every API level. The adapter shows rows
                                        // in whatever order this leaves them.
                                        Collections.sort(transactionList, (transaction1, transaction2) ->
                                                transaction2.getTransactionID().compareTo(transaction1.getTransactionID()));

                                        // mark every second transaction to show a native ad
                                        if (Global.IS_ADS_ENABLED) {
                                            // Worked example with five rows: index 0 sees count 1
                                            // and is skipped (count becomes 2); index 1 is flagged
                                            // and count returns to 1; index 2 is skipped; index 3
                                            // is flagged; index 4 is skipped. Flags are set on the
                                            // Transaction objects themselves.
                                            int count = 1;
                                            for (Transaction transaction : transactionList) {

                                                if (count > 1) {
                                                    transaction.setCanShowNativeAd(true);
                                                    count = 0;
                                                }

                                                count++;
                                            }
                                        }

                                    } catch (Exception exx) {
                                        Global.sendExceptionToFirebase(TAG + "getTransactionDetails().onResponseSuccess.1", exx);
                                    }

                                    // The adapter is created in setupRecyclerView; the null check
                                    // covers that setup having failed. A full data-set change is
                                    // signalled because sorting can move rows that were already
                                    // shown.
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    manageEmptyView();
                                }
                            } else {
                                binding.progressBar.setVisibility(View.GONE);
                                if (pageCount == 1) {
                                    if (isAdded()) {
                                        handleBannedUser(transactionsResponse.getMessage());
                                    }

                                }
                            }

                        } catch (Exception ex) {
                            // Reached when the response cannot be cast or read, for example a
                            // missing data object. The user sees a generic error, and the empty
                            // view reflects whatever transactionList already holds.
                            binding.progressBar.setVisibility(View.GONE);
                            if (isAdded()) {
                                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), binding.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);
                                manageEmptyView();
                            }

                            Global.sendExceptionToFirebase(TAG + ".getTransactionDetails().onResponseSuccess", ex);
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        // Cleared before anything else, so scrolling can request pages again even
                        // if the code below throws.
                        isLoading = false;
                        try {
                            if (isAdded()) {
                                // A page that failed to load is asked for again at the next scroll.
                                binding.progressBar.setVisibility(View.GONE);
                                // pageCount never drops below 1 here. Example: loading page 3
                                // fails, pageCount returns to 2, and the next scroll to the end
                                // raises it to 3 again.
                                if (pageCount > 1)
                                    pageCount = pageCount - 1;
                                Global.setProgressBarStatusAtBottom(false, MainActivity.getMainContext(), binding.getRoot(), message, false, false, Global.MessageType.ERROR, false, null);
                                manageEmptyView();
                            }
                        } catch (Exception ex) {
                            Global.sendExceptionToFirebase(TAG + ".getTransactionDetails().onResponseFailed", ex);
                        }
                    }
                });
            } catch (Exception ex) {
                Global.sendExceptionToFirebase(TAG + ".getTransactionDetails()", ex);
            }
        }

    }


    /**
     * Shows the server's message in the empty-state box and hides the list. It posts to the UI
     * thread through MainActivity's context, so it can be called from a network callback.
     */
    private void handleBannedUser(String message) {

        try {
            MainActivity.getMainContext().runOnUiThread(() -> {

                binding.lnrListContainer.setVisibility(View.GONE);
                binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
                binding.emptyMsgView.tvMsgNoData.setText(message);


                // Both strings are lowercased, so the match is a case-insensitive substring test.
                // On a match, the update button appears and calls Global.rateUs; nothing here
                // hides it again.
                if (message.toLowerCase().contains(Global.APP_UPDATE_CONDITION_MSG.toLowerCase())) {
                    binding.emptyMsgView.btnUpdateNow.setVisibility(View.VISIBLE);
                    binding.emptyMsgView.btnUpdateNow.setOnClickListener(v -> Global.rateUs(MainActivity.getMainContext()));
                }

            });
        } catch (Exception exx) {
            Global.sendExceptionToFirebase(TAG + ".handleBannedUser()", exx);
        }
    }

    // </editor-fold>

    // <editor-fold desc="RECYCLER_VIEW" defaultstate="collapsed">

    private void setupRecyclerView() {
        try {

            // Tells RecyclerView that adapter changes do not resize the view itself, so it can
            // skip re-measuring its parent on each data change.
            binding.recyclerView.setHasFixedSize(true);
            // Kept in a local variable so the scroll listener can read the item count and the last
            // fully visible position from it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.getMainContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new TransactionsListAdapter();
            binding.recyclerView.setAdapter(adapter);
            // The tapped row's view is passed to this callback. The detail screen does not open
            // from the row tap itself; this callback gives the row's order-status button a
            // listener that opens it.
            binding.recyclerView.addOnItemTouchListener(new RecyclerViewTouchListener(MainActivity.getMainContext(),
                    binding.recyclerView, new RecyclerViewClickListener() {
                @Override
                public void onClick(View view, final int position) {


                    // The position indexes transactionList directly, which matches the adapter's
                    // binding order.
                    Transaction order = transactionList.get(position);
                    Button btnOrderStatus = view.findViewById(R.id.btn_order_status);
                    btnOrderStatus.setOnClickListener(v -> {
                        openOrderDetailsScreen(order);
                    });
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));


            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    try {

                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                        // This fires when the last row of a non-empty list is fully visible and no
                        // page is being loaded; it advances pageCount by one and asks for that page.
                        if (!isLoading && totalItemCount > 0 && lastVisibleItem == totalItemCount - 1) {
                            // The progress bar and the pageCount increment both happen before the
                            // request. Example: with page 1 loaded, pageCount becomes 2 and page 2
                            // is requested. The offline branch of getLoadMorePage and
                            // onResponseFailed undo both.
                            binding.progressBar.setVisibility(View.VISIBLE);
                            pageCount = pageCount + 1;
                            getLoadMorePage();
                        }

                    } catch (Exception ex) {
                        Global.sendExceptionToFirebase(TAG + "setupRecyclerView().onScrolled()", ex);
                    }
                }
            });

        } catch (Exception ex) {
            Global.sendExceptionToFirebase(TAG + ".setupRecyclerView()", ex);
        }
    }

    private void openOrderDetailsScreen(Transaction transaction) {

        // putExtra accepts the Transaction object, so Transaction must be Serializable or
        // Parcelable. The tracking screen reads it back under the key "TRANSACTIONS".
        Intent intent = new Intent(MainActivity.getMainContext(), TransactionTrackingActivity.class);
        intent.putExtra("TRANSACTIONS", transaction);
        startActivity(intent);
    }

    /**
     * Unlike getData, this does not resend stored failed requests before asking for the next page.
     */
    private void getLoadMorePage() {

        try {
            // When offline, nothing is requested; pageCount steps back and the progress bar is
            // hidden, so the page is asked for at the next scroll.
            if (NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {
                getTransactionDetails();
            } else {
                binding.progressBar.setVisibility(View.GONE);
                // pageCount is at least 2 here because the scroll listener has just raised it, so
                // this step back cannot take it below 1.
                pageCount = pageCount - 1;
            }

        } catch (Exception ex) {
            Global.sendExceptionToFirebase(TAG + "getLoadMorePage()", ex);
        }
    }


    /**
     * Chooses between three states. Online and logged in: show the loading box and reload from
     * page 1. Online and logged out: show the sign-in prompt without fetching. Offline: hide the
     * list and show the no-internet text.
     */
    private void manageViewsIfInternetNotAvailable() {

        // This runs on every onResume, so returning to the fragment reloads the list from the first
        // page.
        if (NetworkConnectivity.isNetworkAvailable(MainActivity.getMainContext())) {

            if (SessionManager.getInstance(MainActivity.getMainContext()).isLoggedIn()) {

                binding.lnrSignIn.setVisibility(View.GONE);
                binding.emptyMsgView.rltvLoadingBox.setVisibility(View.VISIBLE);
                // Undoes an earlier offline resume.
                binding.recyclerView.setVisibility(View.VISIBLE);
                // Restores the default no-data text, which the offline branch or handleBannedUser
                // may have replaced on an earlier visit.
                binding.emptyMsgView.tvMsgNoData.setText(R.string.no_data_found);
                // With pageCount reset, getTransactionDetails asks for page 1, and a successful
                // answer clears the list before adding rows.
                pageCount = 1;
                getData();

            } else {
                // transactionList is left unchanged in this branch, and no request is made.
                binding.lnrSignIn.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
                binding.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
            }
        } else {
            // binding.lnrListContainer is not changed here; only the RecyclerView inside the
            // layout is hidden. The logged-in online branch makes it visible again.
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
            binding.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
            binding.emptyMsgView.tvMsgNoData.setText(getResources().getString(R.string.msg_no_internet));
        }
    }
    // </editor-fold>

    class TransactionsListAdapter extends RecyclerView.Adapter<TransactionsListAdapter.MyViewHolder> {

        /**
         * The adapter is an inner class, so it reads the fragment's transactionList directly. Each
         * row comes from one Transaction in list order.
         */
        @NonNull
        @Override
        public TransactionsListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflated with the parent so RecyclerView supplies the layout params, and with
            // attachToRoot false because RecyclerView adds the row itself.
            return new TransactionsListAdapter.MyViewHolder(ItemTransactionsHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TransactionsListAdapter.MyViewHolder holder, int position) {
            try {

                Transaction transaction = transactionList.get(position);

                holder.itemHistory.tvDate.setText(DateTimeUtils.getInstance().getFormattedDate(transaction.getRequestDateTime()));
                // The delivery date gets a fixed " By 10:00 PM" suffix. The processed branch below
                // overwrites it with the completion date, and rejected and refunded rows show
                // "-N/A-".
                holder.itemHistory.tvPaymentDeliveryDate.setText(DateTimeUtils.getInstance().getFormattedDate(transaction.getPaymentDeliveryDate()) + " By 10:00 PM");
                holder.itemHistory.tvTransactionId.setText(String.format("Ref. No: %s", transaction.getTransactionID()));
                holder.itemHistory.tvAmount.setText(String.format("\u20b9%s", transaction.getTotal()));
                holder.itemHistory.tvPayableAmount.setText(String.format("\u20b9%s", transaction.getSubTotal()));
                holder.itemHistory.tvComment.setText(transaction.getComment());

                // The state is compared with Global.TransactionStatus values. Any state other than
                // processed, rejected or refunded falls to the pending branch, which is the only
                // one that shows the order-status button.
                if (transaction.getState() == Global.TransactionStatus.PROCESSED.getValue()) {
                    holder.itemHistory.tvStatus.setBackground(AppCompatResources.getDrawable(MainActivity.getMainContext(), R.drawable.bg_green_circle_white_border));
                    holder.itemHistory.tvStatus.setText(R.string.paid);
                    holder.itemHistory.tvStatus.setTextColor(AppCompatResources.getColorStateList(MainActivity.getMainContext(), com.google.android.ads.nativetemplates.R.color.gnt_black));
                    holder.itemHistory.tvPaymentDeliveryDate.setText(DateTimeUtils.getInstance().getFormattedDate(transaction.getRequestCompletedDateTime()) + " By 10:00 PM");
                    holder.itemHistory.btnOrderStatus.setVisibility(View.GONE);
                    holder.itemHistory.lnrRootOrderComment.setVisibility(View.GONE);

                    // Binding any processed row sets the in-app review flag in SessionManager. It
                    // is written only while the flag is false, so later binds do not rewrite it.
                    if (!SessionManager.getInstance(MainActivity.getMainContext()).canLaunchInAppReviewDialog()) {

                        SessionManager.getInstance(MainActivity.getMainContext()).setCanLaunchInAppReviewDialog(true);

                    }

                } else if (transaction.getState() == Global.TransactionStatus.REJECTED.getValue()) {
                    holder.itemHistory.tvStatus.setText(R.string.rejected);
                    holder.itemHistory.tvStatus.setBackground(AppCompatResources.getDrawable(MainActivity.getMainContext(), R.drawable.bg_red_circle_white_border));
                    holder.itemHistory.tvStatus.setTextColor(AppCompatResources.getColorStateList(MainActivity.getMainContext(), com.google.android.ads.nativetemplates.R.color.gnt_black));
                    holder.itemHistory.tvPaymentDeliveryDate.setText("-N/A-");
                    holder.itemHistory.btnOrderStatus.setVisibility(View.GONE);
                    holder.itemHistory.lnrRootOrderComment.setVisibility(View.VISIBLE);

                } else if (transaction.getState() == Global.TransactionStatus.REFUNDED.getValue()) {
                    holder.itemHistory.tvStatus.setText(R.string.refunded);
                    holder.itemHistory.tvStatus.setBackground(AppCompatResources.getDrawable(MainActivity.getMainContext(), R.drawable.bg_red_circle_white_border));
                    holder.itemHistory.tvStatus.setTextColor(AppCompatResources.getColorStateList(MainActivity.getMainContext(), com.google.android.ads.nativetemplates.R.color.gnt_black));
                    holder.itemHistory.tvPaymentDeliveryDate.setText("-N/A-");
                    holder.itemHistory.btnOrderStatus.setVisibility(View.GONE);
                    holder.itemHistory.lnrRootOrderComment.setVisibility(View.VISIBLE);

                } else {
                    holder.itemHistory.tvStatus.setText(R.string.pending);
                    holder.itemHistory.btnOrderStatus.setVisibility(View.VISIBLE);
                    holder.itemHistory.tvStatus.setBackground(AppCompatResources.getDrawable(MainActivity.getMainContext(), R.drawable.bg_yellow_circle_white_border));
                    holder.itemHistory.tvStatus.setTextColor(AppCompatResources.getColorStateList(MainActivity.getMainContext(), com.google.android.ads.nativetemplates.R.color.gnt_black));
                }

                // The flag comes from the ad marking in getTransactionDetails. A flagged row shows
                // the ad card and requests a native template ad on every bind.
                if (transaction.isCanShowNativeAd()) {
                    holder.itemHistory.cardAdvertisement.setVisibility(View.VISIBLE);
                    AdmobAdsManager.loadNativeTemplateAd(MainActivity.getMainContext(), holder.itemHistory.nativeAdTemplate);
                } else {
                    holder.itemHistory.cardAdvertisement.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                Global.sendExceptionToFirebase(TAG + ".TransactionsListAdapter.onBindViewHolder", ex);
            }


        }

        @Override
        public int getItemCount() {
            // The count is read straight from transactionList, so every change to that list must
            // be followed by an adapter notification before the next layout pass.
            return transactionList.size();
        }

        /**
         * Holds the row binding so onBindViewHolder reaches each view without looking it up again.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder {
            private final ItemTransactionsHistoryBinding itemHistory;

            public MyViewHolder(ItemTransactionsHistoryBinding itemHistory) {
                super(itemHistory.getRoot());
                this.itemHistory = itemHistory;
            }
        }
    }
}
