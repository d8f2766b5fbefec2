/*
 * Lists conversations in a vertical RecyclerView and serves as the adapter's click listener:
 * onMessageClick opens ChatRoomActivity. The ButterKnife binding made in onCreateView is released
 * in onDestroyView.
 */
package com.zenbetor.berau.hse.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MessageAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;

/**
 * Message tab: the conversation list of MessageAdapter; a tap opens the chat room.
 */
public class MessageFragment extends BaseFragment implements MessageAdapter.MessageListener {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    /**
     * Kept so the view bindings can be released, because the fragment can outlive its view.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvMessage.setLayoutManager(new LinearLayoutManager(context));
        // Passing this as the listener sends row taps back to onMessageClick.
        rvMessage.setAdapter(new MessageAdapter(context, this));
        return view;
    }

    @Override
    public void onMessageClick() {
        // The callback carries no conversation, so every tap opens the same ChatRoomActivity with
        // an empty intent.
        startActivity(new Intent(context, ChatRoomActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears rvMessage, so the fragment holds no reference to a destroyed view.
        unbinder.unbind();
    }
}
