/*
 * Gives typed access to the views of the info_home layout, so callers read fields instead of
 * searching by id. Both inflate overloads inflate R.layout.info_home and then call bind. bind can
 * also wrap a root the caller inflated itself. bind looks up 50 descendants in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when all are
 * present does it call the private constructor, which stores each view in a final field.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private. So any instance holds a
 * LinearLayout root plus 50 child views that were checked non-null, and keeps no other state.
 */
public final class InfoHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and returned by getRoot. bind casts the view it is
     * given to LinearLayout, so a root of another type fails at that cast with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The address views form a set of arrow, icon, container and text. The help_center,
     * invite_friends, order, schedule, wallet and watch prefixes follow the same four-view
     * pattern. my_activities and sign_in have an icon, container and text with no arrow.
     */
    @NonNull
    public final ImageView addressArrow;

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final ConstraintLayout addressLayout;

    /**
     * Bound to the id addressr_tv as spelled in the layout. bind looks it up by R.id.addressr_tv,
     * so renaming the id in the layout or the constant in bind breaks the match.
     */
    @NonNull
    public final TextView addressrTv;

    @NonNull
    public final LinearLayout commonLayout;

    /**
     * The fans and focus pairs each combine a LinearLayout container (fans_layout, focus_layout)
     * with a TextView (fans_num, follow_num), and bind requires all four.
     */
    @NonNull
    public final LinearLayout fansLayout;

    @NonNull
    public final TextView fansNum;

    @NonNull
    public final LinearLayout focusLayout;

    @NonNull
    public final TextView followNum;

    @NonNull
    public final ImageView helpCenterArrow;

    @NonNull
    public final ImageView helpCenterIcon;

    @NonNull
    public final ConstraintLayout helpCenterLayout;

    @NonNull
    public final TextView helpCenterTv;

    @NonNull
    public final ImageView inviteFriendsArrow;

    @NonNull
    public final ImageView inviteFriendsIcon;

    @NonNull
    public final ConstraintLayout inviteFriendsLayout;

    @NonNull
    public final TextView inviteFriendsTv;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final TextView meTitle;

    @NonNull
    public final ImageView myActivitiesIcon;

    @NonNull
    public final LinearLayout myActivitiesLayout;

    @NonNull
    public final TextView myActivitiesTv;

    @NonNull
    public final ImageView orderArrow;

    @NonNull
    public final ImageView orderIcon;

    @NonNull
    public final ConstraintLayout orderLayout;

    @NonNull
    public final TextView orderTv;

    /**
     * The points group is a container plus two TextViews, points_number and points_tv, looked up
     * in that order right after points_layout.
     */
    @NonNull
    public final LinearLayout pointsLayout;

    @NonNull
    public final TextView pointsNumber;

    @NonNull
    public final TextView pointsTv;

    @NonNull
    public final LinearLayout postsLayout;

    /**
     * Typed as SmartRefreshLayout from the scwang refresh library, so the view under id refresh
     * must be of that class or a subclass. The binding only holds the reference and sets no
     * listeners.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TextView releaseTv;

    @NonNull
    public final ImageView scheduleArrow;

    @NonNull
    public final ImageView scheduleIcon;

    @NonNull
    public final ConstraintLayout scheduleLayout;

    @NonNull
    public final TextView scheduleTv;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final ImageView signInIcon;

    @NonNull
    public final LinearLayout signInLayout;

    @NonNull
    public final TextView signInTv;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userNickname;

    @NonNull
    public final ImageView walletArrow;

    @NonNull
    public final ImageView walletIcon;

    @NonNull
    public final ConstraintLayout walletLayout;

    @NonNull
    public final TextView walletTv;

    @NonNull
    public final ImageView watchArrow;

    @NonNull
    public final ImageView watchIcon;

    @NonNull
    public final ConstraintLayout watchLayout;

    @NonNull
    public final TextView watchTv;

    /**
     * Private so that instances come only from bind, which passes the views in the order they are
     * declared. Each argument was already checked non-null there, so no checks are repeated here.
     */
    private InfoHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView addressArrow,
            @NonNull ImageView addressIcon, @NonNull ConstraintLayout addressLayout,
            @NonNull TextView addressrTv, @NonNull LinearLayout commonLayout,
            @NonNull LinearLayout fansLayout, @NonNull TextView fansNum,
            @NonNull LinearLayout focusLayout, @NonNull TextView followNum,
            @NonNull ImageView helpCenterArrow, @NonNull ImageView helpCenterIcon,
            @NonNull ConstraintLayout helpCenterLayout, @NonNull TextView helpCenterTv,
            @NonNull ImageView inviteFriendsArrow, @NonNull ImageView inviteFriendsIcon,
            @NonNull ConstraintLayout inviteFriendsLayout, @NonNull TextView inviteFriendsTv,
            @NonNull ImageView levelIcon, @NonNull TextView meTitle,
            @NonNull ImageView myActivitiesIcon, @NonNull LinearLayout myActivitiesLayout,
            @NonNull TextView myActivitiesTv, @NonNull ImageView orderArrow,
            @NonNull ImageView orderIcon, @NonNull ConstraintLayout orderLayout,
            @NonNull TextView orderTv, @NonNull LinearLayout pointsLayout,
            @NonNull TextView pointsNumber, @NonNull TextView pointsTv,
            @NonNull LinearLayout postsLayout, @NonNull SmartRefreshLayout refresh,
            @NonNull TextView releaseTv, @NonNull ImageView scheduleArrow,
            @NonNull ImageView scheduleIcon, @NonNull ConstraintLayout scheduleLayout,
            @NonNull TextView scheduleTv, @NonNull ImageView setting, @NonNull ImageView signInIcon,
            @NonNull LinearLayout signInLayout, @NonNull TextView signInTv,
            @NonNull ImageView userIcon, @NonNull TextView userNickname,
            @NonNull ImageView walletArrow, @NonNull ImageView walletIcon,
            @NonNull ConstraintLayout walletLayout, @NonNull TextView walletTv,
            @NonNull ImageView watchArrow, @NonNull ImageView watchIcon,
            @NonNull ConstraintLayout watchLayout, @NonNull TextView watchTv) {
        this.rootView = rootView;
        this.addressArrow = addressArrow;
        this.addressIcon = addressIcon;
        this.addressLayout = addressLayout;
        this.addressrTv = addressrTv;
        this.commonLayout = commonLayout;
        this.fansLayout = fansLayout;
        this.fansNum = fansNum;
        this.focusLayout = focusLayout;
        this.followNum = followNum;
        this.helpCenterArrow = helpCenterArrow;
        this.helpCenterIcon = helpCenterIcon;
        this.helpCenterLayout = helpCenterLayout;
        this.helpCenterTv = helpCenterTv;
        this.inviteFriendsArrow = inviteFriendsArrow;
        this.inviteFriendsIcon = inviteFriendsIcon;
        this.inviteFriendsLayout = inviteFriendsLayout;
        this.inviteFriendsTv = inviteFriendsTv;
        this.levelIcon = levelIcon;
        this.meTitle = meTitle;
        this.myActivitiesIcon = myActivitiesIcon;
        this.myActivitiesLayout = myActivitiesLayout;
        this.myActivitiesTv = myActivitiesTv;
        this.orderArrow = orderArrow;
        this.orderIcon = orderIcon;
        this.orderLayout = orderLayout;
        this.orderTv = orderTv;
        this.pointsLayout = pointsLayout;
        this.pointsNumber = pointsNumber;
        this.pointsTv = pointsTv;
        this.postsLayout = postsLayout;
        this.refresh = refresh;
        this.releaseTv = releaseTv;
        this.scheduleArrow = scheduleArrow;
        this.scheduleIcon = scheduleIcon;
        this.scheduleLayout = scheduleLayout;
        this.scheduleTv = scheduleTv;
        this.setting = setting;
        this.signInIcon = signInIcon;
        this.signInLayout = signInLayout;
        this.signInTv = signInTv;
        this.userIcon = userIcon;
        this.userNickname = userNickname;
        this.walletArrow = walletArrow;
        this.walletIcon = walletIcon;
        this.walletLayout = walletLayout;
        this.walletTv = walletTv;
        this.watchArrow = watchArrow;
        this.watchIcon = watchIcon;
        this.watchLayout = watchLayout;
        this.watchTv = watchTv;
    }

    /**
     * Returns the LinearLayout handed to bind. Its type is narrower than ViewBinding's View, so
     * callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. With no parent, the root element's layout_
     * attributes are not turned into LayoutParams, so the container the view is later added to
     * decides its params.
     */
    @NonNull
    public static InfoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates info_home against parent and optionally appends it. When attachToParent is true,
     * parent must be non-null, because the method calls parent.addView on it directly.
     */
    @NonNull
    public static InfoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from
        // parent for the root element without attaching it. It also makes inflate return the new
        // root rather than parent, which is the view bind needs.
        View view = inflater.inflate(R.layout.info_home, parent, false);
        // Attaching with addView rather than through inflate keeps view pointing at the inflated
        // root; addView appends it as the last child of parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so if a required view is absent the exception is
        // thrown with the root already added to parent.
        return bind(view);
    }

    /**
     * Works on any inflated root, not only one from inflate, as long as it is a LinearLayout
     * containing every required id. Lookups run in alphabetical order of id name, from
     * address_arrow to watch_tv. So the error names the alphabetically first missing view: with
     * both level_icon and watch_tv absent, the break happens at level_icon and watch_tv is never
     * searched.
     */
    @NonNull
    public static InfoHomeBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds its resource id for the error below.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return, so one exit
        // path builds the error for all 50 checks. The label shares its name with the String
        // declared after the block, which Java allows because labels and variables are in separate
        // namespaces.
        missingId: {
            id = R.id.address_arrow;
            // ViewBindings.findChildViewById searches rootView's descendants for the id and
            // returns null when none matches. Its generic return type gives each call site the
            // declared view type without a written cast. If the view under that id is of another
            // class, the assignment throws ClassCastException instead of breaking out.
            ImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
            if (addressArrow == null) {
                break missingId;
            }

            id = R.id.address_icon;
            ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressIcon == null) {
                break missingId;
            }

            id = R.id.address_layout;
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            // R.id.addressr_tv is looked up after address_layout because '_' sorts before 'r',
            // which keeps the alphabetical sequence intact.
            id = R.id.addressr_tv;
            TextView addressrTv = ViewBindings.findChildViewById(rootView, id);
            if (addressrTv == null) {
                break missingId;
            }

            id = R.id.common_layout;
            LinearLayout commonLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonLayout == null) {
                break missingId;
            }

            id = R.id.fans_layout;
            LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
            if (fansLayout == null) {
                break missingId;
            }

            id = R.id.fans_num;
            TextView fansNum = ViewBindings.findChildViewById(rootView, id);
            if (fansNum == null) {
                break missingId;
            }

            id = R.id.focus_layout;
            LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
            if (focusLayout == null) {
                break missingId;
            }

            id = R.id.follow_num;
            TextView followNum = ViewBindings.findChildViewById(rootView, id);
            if (followNum == null) {
                break missingId;
            }

            id = R.id.help_center_arrow;
            ImageView helpCenterArrow = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterArrow == null) {
                break missingId;
            }

            id = R.id.help_center_icon;
            ImageView helpCenterIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterIcon == null) {
                break missingId;
            }

            id = R.id.help_center_layout;
            ConstraintLayout helpCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterLayout == null) {
                break missingId;
            }

            id = R.id.help_center_tv;
            TextView helpCenterTv = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterTv == null) {
                break missingId;
            }

            id = R.id.invite_friends_arrow;
            ImageView inviteFriendsArrow = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsArrow == null) {
                break missingId;
            }

            id = R.id.invite_friends_icon;
            ImageView inviteFriendsIcon = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsIcon == null) {
                break missingId;
            }

            id = R.id.invite_friends_layout;
            ConstraintLayout inviteFriendsLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsLayout == null) {
                break missingId;
            }

            id = R.id.invite_friends_tv;
            TextView inviteFriendsTv = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsTv == null) {
                break missingId;
            }

            // Worked case: if level_icon is absent, id was set to R.id.level_icon on the line
            // above and the null check breaks out. The 17 views already found are then discarded
            // and the error is thrown.
            id = R.id.level_icon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.me_title;
            TextView meTitle = ViewBindings.findChildViewById(rootView, id);
            if (meTitle == null) {
                break missingId;
            }

            id = R.id.my_activities_icon;
            ImageView myActivitiesIcon = ViewBindings.findChildViewById(rootView, id);
            if (myActivitiesIcon == null) {
                break missingId;
            }

            id = R.id.my_activities_layout;
            LinearLayout myActivitiesLayout = ViewBindings.findChildViewById(rootView, id);
            if (myActivitiesLayout == null) {
                break missingId;
            }

            id = R.id.my_activities_tv;
            TextView myActivitiesTv = ViewBindings.findChildViewById(rootView, id);
            if (myActivitiesTv == null) {
                break missingId;
            }

            id = R.id.order_arrow;
            ImageView orderArrow = ViewBindings.findChildViewById(rootView, id);
            if (orderArrow == null) {
                break missingId;
            }

            id = R.id.order_icon;
            ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
            if (orderIcon == null) {
                break missingId;
            }

            id = R.id.order_layout;
            ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.order_tv;
            TextView orderTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTv == null) {
                break missingId;
            }

            id = R.id.points_layout;
            LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointsLayout == null) {
                break missingId;
            }

            id = R.id.points_number;
            TextView pointsNumber = ViewBindings.findChildViewById(rootView, id);
            if (pointsNumber == null) {
                break missingId;
            }

            id = R.id.points_tv;
            TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
            if (pointsTv == null) {
                break missingId;
            }

            id = R.id.posts_layout;
            LinearLayout postsLayout = ViewBindings.findChildViewById(rootView, id);
            if (postsLayout == null) {
                break missingId;
            }

            // The same R.id.refresh constant is also looked up by InteractivActivityBinding, each
            // time within its own layout's root.
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.release_tv;
            TextView releaseTv = ViewBindings.findChildViewById(rootView, id);
            if (releaseTv == null) {
                break missingId;
            }

            id = R.id.schedule_arrow;
            ImageView scheduleArrow = ViewBindings.findChildViewById(rootView, id);
            if (scheduleArrow == null) {
                break missingId;
            }

            id = R.id.schedule_icon;
            ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
            if (scheduleIcon == null) {
                break missingId;
            }

            id = R.id.schedule_layout;
            ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLayout == null) {
                break missingId;
            }

            id = R.id.schedule_tv;
            TextView scheduleTv = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTv == null) {
                break missingId;
            }

            // setting comes between schedule_tv and sign_in_icon, keeping the order alphabetical.
            // Adding a required view needs a field, a constructor parameter, an assignment and a
            // lookup here. The positional argument list at the return must also match the
            // constructor's parameter order.
            id = R.id.setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.sign_in_icon;
            ImageView signInIcon = ViewBindings.findChildViewById(rootView, id);
            if (signInIcon == null) {
                break missingId;
            }

            id = R.id.sign_in_layout;
            LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInLayout == null) {
                break missingId;
            }

            id = R.id.sign_in_tv;
            TextView signInTv = ViewBindings.findChildViewById(rootView, id);
            if (signInTv == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_nickname;
            TextView userNickname = ViewBindings.findChildViewById(rootView, id);
            if (userNickname == null) {
                break missingId;
            }

            id = R.id.wallet_arrow;
            ImageView walletArrow = ViewBindings.findChildViewById(rootView, id);
            if (walletArrow == null) {
                break missingId;
            }

            id = R.id.wallet_icon;
            ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
            if (walletIcon == null) {
                break missingId;
            }

            id = R.id.wallet_layout;
            ConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletLayout == null) {
                break missingId;
            }

            id = R.id.wallet_tv;
            TextView walletTv = ViewBindings.findChildViewById(rootView, id);
            if (walletTv == null) {
                break missingId;
            }

            id = R.id.watch_arrow;
            ImageView watchArrow = ViewBindings.findChildViewById(rootView, id);
            if (watchArrow == null) {
                break missingId;
            }

            id = R.id.watch_icon;
            ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
            if (watchIcon == null) {
                break missingId;
            }

            id = R.id.watch_layout;
            ConstraintLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
            if (watchLayout == null) {
                break missingId;
            }

            // Last of the 50 checks; reaching the return below means every lookup found its view.
            id = R.id.watch_tv;
            TextView watchTv = ViewBindings.findChildViewById(rootView, id);
            if (watchTv == null) {
                break missingId;
            }

            // Arguments are positional and many share a type, so swapping two ImageViews or
            // TextViews here would still compile but bind the wrong views. The order matches the
            // constructor's parameter list. The cast is the only check on the root's type.
            return new InfoHomeBinding((LinearLayout) rootView, addressArrow, addressIcon,
                    addressLayout, addressrTv, commonLayout, fansLayout, fansNum, focusLayout,
                    followNum, helpCenterArrow, helpCenterIcon, helpCenterLayout, helpCenterTv,
                    inviteFriendsArrow, inviteFriendsIcon, inviteFriendsLayout, inviteFriendsTv,
                    levelIcon, meTitle, myActivitiesIcon, myActivitiesLayout, myActivitiesTv,
                    orderArrow, orderIcon, orderLayout, orderTv, pointsLayout, pointsNumber,
                    pointsTv, postsLayout, refresh, releaseTv, scheduleArrow, scheduleIcon,
                    scheduleLayout, scheduleTv, setting, signInIcon, signInLayout, signInTv,
                    userIcon, userNickname, walletArrow, walletIcon, walletLayout, walletTv,
                    watchArrow, watchIcon, watchLayout, watchTv);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the view's resource name, so the failure points at the missing
        // layout id rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
