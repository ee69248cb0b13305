/*
 * Binds the music screen layout, whose root is a FrameLayout, to typed references for a back
 * control, a fragment container, a tab strip, a top bar and a ViewPager. Either inflate overload
 * leads to bind, which looks up the five children in order. The binding is built only when every
 * child is found; otherwise bind throws NullPointerException with the first missing id's name. The
 * binding keeps the references and does nothing else with them.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_base.R;

@SuppressWarnings("deprecation")
public final class MusicActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as plain View, so only View methods, such as click listeners, are available without
     * a cast.
     */
    @NonNull
    public final View actionBack;

    @NonNull
    public final FragmentContainerView fragmentContent;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ViewPager viewpager;

    private MusicActivityBinding(@NonNull FrameLayout rootView, @NonNull View actionBack,
            @NonNull FragmentContainerView fragmentContent, @NonNull SlidingTabLayout tabLayout,
            @NonNull LinearLayout topBar, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.fragmentContent = fragmentContent;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root. With no parent, the root element's layout_ attributes have
        // nothing to build params from, so sizing is decided when the caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.music_activity, parent, false);
        // When this is true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicActivityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // The checks run in the order action_back, fragment_content, tab_layout, top_bar,
        // viewpager. The first null breaks out and leaves id on that entry for the message below.
        missingId: {
            id = R.id.action_back;
            View actionBack = ViewBindings.findChildViewById(rootView, id);
            if (actionBack == null) {
                break missingId;
            }

            id = R.id.fragment_content;
            FragmentContainerView fragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContent == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast succeeds only if the layout root is a FrameLayout, which is the type
            // getRoot declares.
            return new MusicActivityBinding((FrameLayout) rootView, actionBack, fragmentContent,
                    tabLayout, topBar, viewpager);
        }
        // Resolves the id to its full resource name for a readable message. getResourceName itself
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
