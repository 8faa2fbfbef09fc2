/*
 * Shows a bottom sheet with a three-column grid of buttons, one per ProductDetails entry, each
 * labelled with a rupee amount parsed from the product description. Tapping a cell passes that
 * product to the listener given at construction and closes the sheet. The list and listener are
 * held in final fields set only by the two-argument constructor. The no-argument constructor
 * leaves both null, which gives an empty grid. Failures in the lifecycle, setup and binding steps
 * are caught and reported through Global rather than thrown.
 */
package com.renratra.reward.converter.rewardconverter.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.listeners.OnItemClickedListener;
import com.renratra.reward.converter.rewardconverter.recyclerviewhelper.RecyclerViewClickListener;
import com.renratra.reward.converter.rewardconverter.recyclerviewhelper.RecyclerViewTouchListener;
import com.renratra.reward.converter.rewardconverter.ui.activities.MainActivity;
import com.renratra.reward.converter.xpress.app.databinding.DialogSelectRewardAmountBinding;
import com.renratra.reward.converter.xpress.app.databinding.ItemSelectRewardAmountBinding;
import com.android.billingclient.api.ProductDetails;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * This is a example of bottomsheet dialog for showing products list
 */
@SuppressWarnings({"LoggingSimilarMessage"})
public class BS_SelectRewardAmountDialog extends BottomSheetDialogFragment {
    // The runtime class name, used as the prefix of each location string sent with a reported
    // exception.
    private final String TAG = this.getClass().getName();
    private final OnItemClickedListener listener;
    // Shared by the adapter and the click handler, so the grid position of a cell is also its
    // index in this list.
    private final List<ProductDetails> productDetailsList;
    private DialogSelectRewardAmountBinding binding;

    public BS_SelectRewardAmountDialog() {
        listener = null;
        productDetailsList = null;
    }

    public BS_SelectRewardAmountDialog(List<ProductDetails> productDetailsList,OnItemClickedListener listener) {
        this.listener = listener;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Wrapping the super call means a failure while restoring state is reported instead of
            // propagating out of onCreate.
            super.onCreate(savedInstanceState);
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".onCreate()", exception);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = DialogSelectRewardAmountBinding.inflate(inflater, container, false);
            // Runs only after binding is set, since setupRecyclerView reads the RecyclerView from
            // it.
            setupRecyclerView();
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".onCreateView()", exception);
        }
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        try {
            binding.recyclerViewRewardAmounts.setHasFixedSize(true);
            // Three columns: for example, seven products lay out as rows of 3, 3 and 1.
            binding.recyclerViewRewardAmounts.setLayoutManager(new GridLayoutManager(MainActivity.getMainContext(), 3));
            RewardAmountListAdapter rewardAmountListAdapter = new RewardAmountListAdapter();
            binding.recyclerViewRewardAmounts.setAdapter(rewardAmountListAdapter);
            // Clicks come from a touch listener on the RecyclerView rather than from the item
            // views, so the adapter sets no click handlers of its own.
            binding.recyclerViewRewardAmounts.addOnItemTouchListener(new RecyclerViewTouchListener(MainActivity.getMainContext(), binding.recyclerViewRewardAmounts, new RecyclerViewClickListener() {
                @Override
                public void onClick(@NonNull View view, int position) {
                    try {
                        // The position reported by the touch listener indexes the product list
                        // directly; the sheet is dismissed even when no listener or list is
                        // present.
                        if(listener!=null && productDetailsList!=null)
                            listener.onItemClicked(productDetailsList.get(position));
                        dismiss();
                    } catch (Exception exception) {
                        Global.sendExceptionToFirebase(TAG + ".setupRecyclerView().onClick()", exception);
                    }
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".setupRecyclerView()", exception);
        }
    }

    class RewardAmountListAdapter extends RecyclerView.Adapter<RewardAmountListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSelectRewardAmountBinding itemHistory = ItemSelectRewardAmountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(itemHistory);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            try {
                if(productDetailsList!=null) {
                    // The description must hold a plain number. For example, "50" parses to 50.0
                    // and the button reads "₹ 50.0". A non-numeric description throws, the catch
                    // reports it, and the button keeps its layout text.
                    Float amount = Float.parseFloat(productDetailsList.get(position).getDescription());
                    holder.itemHistory.btnSelect.setText(String.format("₹ %s",amount));
                }else{
                    // Reported with a null exception, because this case raises nothing itself.
                    Global.sendExceptionToFirebase(TAG + ".RewardAmountListAdapter.onBindViewHolder.productDetailsList is null",null);
                }
            } catch (Exception exception) {
                Global.sendExceptionToFirebase(TAG + ".RewardAmountListAdapter.onBindViewHolder", exception);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, so no cells are bound for a sheet made with the
            // no-argument constructor.
            return productDetailsList == null ? 0 : productDetailsList.size();
        }

        private class MyViewHolder extends RecyclerView.ViewHolder {
            private final ItemSelectRewardAmountBinding itemHistory;

            public MyViewHolder(@NonNull ItemSelectRewardAmountBinding itemView) {
                super(itemView.getRoot());
                this.itemHistory = itemView;
            }
        }
    }

}
