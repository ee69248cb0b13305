/*
 * Binds the multi-list fragment layout. inflate produces the view tree and passes it to bind,
 * which finds an EditText, a Button and a RecyclerView by id and stores them alongside the
 * LinearLayout root. If any of the three is absent, bind throws NullPointerException naming the
 * first missing id instead of returning a partial binding.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

@SuppressWarnings("deprecation")
public final class MultiListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText actionEt;

    @NonNull
    public final Button actionSend;

    @NonNull
    public final RecyclerView rvContent;

    private MultiListFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText actionEt,
            @NonNull Button actionSend, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.actionEt = actionEt;
        this.actionSend = actionSend;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens afterwards, so bind gets
        // the layout root rather than the parent.
        View root = inflater.inflate(R.layout.multi_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiListFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // The lookups run in the order action_et, action_send, rv_content, and the first null
        // jumps past the return to the throw. So if both the button and the list were absent, only
        // action_send would be reported.
        missingId: {
            id = R.id.action_et;
            EditText actionEt = ViewBindings.findChildViewById(rootView, id);
            if (actionEt == null) {
                break missingId;
            }

            id = R.id.action_send;
            Button actionSend = ViewBindings.findChildViewById(rootView, id);
            if (actionSend == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other type makes this cast throw
            // ClassCastException, even after all lookups have passed.
            return new MultiListFragmentBinding((LinearLayout) rootView, actionEt, actionSend,
                    rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
