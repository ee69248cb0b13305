/*
 * Shows one category of global search results (users, community posts, information or events) in a
 * list with pull-to-refresh and load-more, picked by the type number in the arguments. initView
 * chooses the adapter for that type, starts the first search on a SearchViewModel owned by this
 * fragment, and routes row clicks through RouterService. LiveData lists and totals from the view
 * model flow back into the adapters and the result count label. Pull-to-refresh repeats the search
 * with the same keyword, and load-more asks for the next page. Row binders pass the keyword and
 * the base_green colour to TextCommonUtils.resolveSearchText for names, titles and text.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.GlobalSearchListFragmentBinding
import cn.com.jallatec.module_base.databinding.SearchListCommunityItemBinding
import cn.com.jallatec.module_base.databinding.SearchListQuestionItemBinding
import cn.com.jallatec.module_base.databinding.SearchListUserItemBinding
import cn.com.jallatec.module_base.entity.GlobalSearchActivities
import cn.com.jallatec.module_base.entity.GlobalSearchCommunity
import cn.com.jallatec.module_base.entity.GlobalSearchInformation
import cn.com.jallatec.module_base.entity.GlobalSearchQA
import cn.com.jallatec.module_base.entity.GlobalSearchUser
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.util.TextCommonUtils
import cn.com.jallatec.module_discover.viewmodel.SearchViewModel
import com.xiaojinzi.component.impl.Router
import util.justStart

class GlobalSearchListFragment() :
    BaseVMFragment<GlobalSearchListFragmentBinding>() {

    /**
     * The type and keyword travel in the arguments, so the fragment the system makes again with
     * the no-argument constructor (after a configuration change or process death) has them too.
     */
    constructor(type: Int, keyword: String) : this() {
        arguments = bundleOf("type" to type, "keyword" to keyword)
    }

    /**
     * Both values are read lazily from the arguments. requireArguments throws if no bundle was
     * set, and a missing keyword becomes an empty string.
     */
    val type: Int by lazy { requireArguments().getInt("type") }
    val keyword: String by lazy { requireArguments().getString("keyword") ?: "" }

    /**
     * The provider uses this fragment's own viewModelStore, so each result fragment gets its own
     * SearchViewModel rather than one shared with the activity or with other tabs.
     */
    private val viewModel:SearchViewModel by lazy {
        ViewModelProvider(viewModelStore, MyViewModelFactory(SearchViewModel::class.java, null)).get(
            SearchViewModel::class.java)
    }

    /**
     * These adapters take the fragment's lifecycle, not the view's, and image loads in their rows
     * are tied to it. Each takes the keyword when first used, so highlighting always uses the
     * keyword the fragment was created with.
     */
    val mCommunityAdapter by lazy { CommunityAdapter(lifecycle, keyword) }

    val mInformationAdapter by lazy { InformationAdapter(lifecycle, keyword) }

    val mActivitiesAdapter by lazy { ActivitiesAdapter(lifecycle, keyword) }

    /**
     * This anonymous adapter reads the fragment's layoutInflater, resources and keyword directly,
     * so it can only bind rows while the fragment is attached.
     */
    private val mUserAdapter = object : BaseBindingAdapter<GlobalSearchUser, SearchListUserItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): SearchListUserItemBinding {
            return SearchListUserItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(bd: SearchListUserItemBinding, holder: BaseViewHolder, item: GlobalSearchUser) {
            bd.userName.text = TextCommonUtils.resolveSearchText(item.name, keyword, resources.getColor(R.color.base_green))
            bd.userIntroduction.text = item.profile
            // An empty or null avatarUrl loads the default icon resource itself, with circle crop,
            // so recycled rows never keep an earlier user's avatar.
            if (!TextUtils.isEmpty(item.avatarUrl)) {
                bd.userIcon.load(lifecycle, item.avatarUrl, circleCrop = true, placeholder = R.mipmap.default_user_icon)
            } else {
                bd.userIcon.load(lifecycle, R.mipmap.default_user_icon, circleCrop = true, placeholder = R.mipmap.default_user_icon)
            }
        }

        // Payload updates change nothing, so a partial rebind leaves the row as it is.
        override fun convertPayloads(bd: SearchListUserItemBinding, item: GlobalSearchUser, payloads: Bundle) {
        }
    }

    /**
     * Question rows highlight the answer text with the keyword. The count line comes from
     * formatting the people_answered string with answerNum.
     */
    val mQAAdapter: BaseBindingAdapter<GlobalSearchQA, SearchListQuestionItemBinding> = object : BaseBindingAdapter<GlobalSearchQA, SearchListQuestionItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): SearchListQuestionItemBinding {
            return SearchListQuestionItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            bd: SearchListQuestionItemBinding,
            holder: BaseViewHolder,
            item: GlobalSearchQA
        ) {
            bd.answer.text = TextCommonUtils.resolveSearchText(item.content, keyword, context.resources.getColor(R.color.base_green))
            // String.format fills the placeholder in people_answered with answerNum. For example,
            // an answerNum of 3 is put where the string's format specifier stands.
            bd.answerCount.text = String.format(context.resources.getString(R.string.people_answered),item.answerNum)
        }

        override fun convertPayloads(
            bd: SearchListQuestionItemBinding,
            item: GlobalSearchQA,
            payloads: Bundle
        ) {
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // type: 0 user, 1 community, 2 information, 3 activities
        when(type) {
            // Unlike the other types, no empty view is set here. The userList observer below adds
            // one after the first result arrives.
            0 -> {
                binding.searchList.adapter = mUserAdapter
                viewModel.searchUser(keyword)
                binding.searchType.text = "User:"
                // The item is read from mUserAdapter.data at click time, so the position must
                // index the list the adapter holds at that moment.
                mUserAdapter.setOnItemClickListener { adapter, view, position ->
                    launch({
                        val service = Router.withApi(RouterService::class.java)
                        service.toUserSpace(requireContext(), mUserAdapter.data[position].userId)
                    })
                }
            }
            1 -> {
                binding.searchList.adapter = mCommunityAdapter
                mCommunityAdapter.setEmptyView(R.layout.rv_empty_search)
                viewModel.searchCommunity(keyword)
                binding.searchType.text = "Community:"
                mCommunityAdapter.setOnItemClickListener { adapter, view, position ->
                    launch({
                        val service = Router.withApi(RouterService::class.java)
                        // The community item's type string picks the screen. "1" opens question
                        // detail, "5" opens long-text detail with "5" passed on, and "6" opens
                        // information detail. Any other value, null included, opens moment detail
                        // with "0" and the row position.
                        when(mCommunityAdapter.data[position].type) {
                            "1" -> {
                                service.toQADetail(
                                    requireContext(),
                                    mCommunityAdapter.data[position].id
                                ).justStart()
                            }
                            "5" -> {
                                service.toLongTextDetail(
                                    requireContext(),
                                    mCommunityAdapter.data[position].id,
                                    "5"
                                ).justStart()
                            }
                            "6" -> {
                                service.toInfoDetail(
                                    requireContext(),
                                    mCommunityAdapter.data[position].id
                                ).justStart()
                            }
                            else -> {
                                service.toMomentDetail(requireContext(), mCommunityAdapter.data[position].id, "0", position).justStart()
                            }
                        }
                    })
                }
            }
            2 -> {
                binding.searchList.adapter = mInformationAdapter
                mInformationAdapter.setEmptyView(R.layout.rv_empty_search)
                // The user id is null when currentUser() returns null, and it is passed on as
                // null.
                viewModel.searchInformation(keyword, currentUser()?.userId)
                binding.searchType.text = "Info:"
                mInformationAdapter.setOnItemClickListener { adapter, view, position ->
                    launch({
                        val service = Router.withApi(RouterService::class.java)
                        service.toInfoDetail(requireContext(), mInformationAdapter.data[position].id).forward()
                    })
                }
            }
            3 -> {
                binding.searchList.adapter = mActivitiesAdapter
                mActivitiesAdapter.setEmptyView(R.layout.rv_empty_search)
                viewModel.searchActivities(keyword,currentUser()?.userId)
                binding.searchType.text = "Event:"
                mActivitiesAdapter.setOnItemClickListener { adapter, view, position ->
                    launch({
                        val service = Router.withApi(RouterService::class.java)
                        service.toActivitiesDetail(requireContext(), mActivitiesAdapter.data[position].activityId).justStart()
                    })
                }
            }
        }

        // The observers take the fragment itself as owner, not the view's lifecycle owner, so they
        // stay registered until the fragment is destroyed. All five lists are observed whatever
        // the type is.
        viewModel.userList.observe(this){
            mUserAdapter.setList(it)
            // The hasEmptyView check means the custom empty view is inflated only once. It is
            // added after the first setList, so no empty view exists before the first user result
            // arrives.
            if (!mUserAdapter.hasEmptyView()) {
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.searchList, false)
                val view = emptyView.findViewById<View>(R.id.view)
                view.setBackgroundResource(R.mipmap.img_goods_empty)
                emptyView.findViewById<TextView>(R.id.text).text =
                    getString(R.string.no_result)
                mUserAdapter.setEmptyView(emptyView)
            }
        }

        viewModel.communityList.observe(this) {
            mCommunityAdapter.setList(it)
        }

        viewModel.informationList.observe(this) {
            mInformationAdapter.setList(it)
        }

        viewModel.qAList.observe(this) {
            mQAAdapter.setList(it)
        }

        viewModel.activitiesList.observe(this) {
            mActivitiesAdapter.setList(it)
        }

        // All five totals write to the same searchResultCount view, so whichever total emits last
        // decides the number shown.
        viewModel.userTotal.observe(this) {
            binding.searchResultCount.text = it.toString()
        }

        viewModel.communityTotal.observe(this) {
            binding.searchResultCount.text = it.toString()
        }

        viewModel.informationTotal.observe(this) {
            binding.searchResultCount.text = it.toString()
        }

        viewModel.qATotal.observe(this) {
            binding.searchResultCount.text = it.toString()
        }

        viewModel.activitiesTotal.observe(this) {
            binding.searchResultCount.text = it.toString()
        }

        // finishLoadMore is called with 1000 before the next page is requested, so closing the
        // footer does not wait for the request or depend on whether it succeeds.
        binding.refresh.setOnLoadMoreListener {
            binding.refresh.finishLoadMore(1000)

            // The next-page calls take no keyword; only the search calls in initView and refresh
            // pass it in. A type outside 0 to 3 requests nothing.
            when(type) {
                0-> viewModel.nextSearchUser()

                1-> viewModel.nextSearchCommunity()

                2-> viewModel.nextSearchInformation(currentUser()?.userId)

                3-> viewModel.nextSearchActivities(currentUser()?.userId)

            }
        }

        // Refresh repeats the first-page search with the keyword from the arguments. As with
        // load-more, finishRefresh is called with 1000 before the request starts.
        binding.refresh.setOnRefreshListener {
            binding.refresh.finishRefresh(1000)

            when(type) {
                0-> viewModel.searchUser(keyword)

                1-> viewModel.searchCommunity(keyword)

                2-> viewModel.searchInformation(keyword, currentUser()?.userId)

                3-> viewModel.searchActivities(keyword, currentUser()?.userId)

            }
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): GlobalSearchListFragmentBinding {
        // The inflater and container parameters are ignored. The fragment's own layoutInflater is
        // used with no parent, so the root's layout params are not taken from the container.
        return GlobalSearchListFragmentBinding.inflate(layoutInflater)
    }

    /**
     * This is a nested class, not an inner one, so it gets the lifecycle and keyword through its
     * constructor and takes its inflater from the adapter's own context.
     */
    class CommunityAdapter(val lifecycle: Lifecycle, val keyword:String): BaseBindingAdapter<GlobalSearchCommunity, SearchListCommunityItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): SearchListCommunityItemBinding {
            return SearchListCommunityItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun convert(
            bd: SearchListCommunityItemBinding,
            holder: BaseViewHolder,
            item: GlobalSearchCommunity
        ) {
            // Visibility is set in both branches because rows are recycled. Without the VISIBLE
            // branch, a row that once had no title would keep it hidden.
            if (item.title.isNullOrEmpty()) {
                bd.title.visibility = View.GONE
            } else {
                bd.title.text = item.title
                bd.title.visibility = View.VISIBLE
            }

            // Type "5" items hide their content, which matches the long-text route in the click
            // handler. The highlighted text is still set below, even while hidden.
            if (item.type == "5") {
                bd.content.visibility = View.GONE
            } else {
                bd.content.visibility = View.VISIBLE
            }

            bd.content.text = TextCommonUtils.resolveSearchText(item.content, keyword, context.resources.getColor(R.color.base_green))
            // With no mediaUrl the cover is hidden and no load is started. Otherwise it loads with
            // pt8 rounded corners and the goods placeholder.
            if (item.mediaUrl.isNullOrEmpty()) {
                bd.coverPic.visibility = View.GONE
            } else {
                bd.coverPic.visibility = View.VISIBLE
                bd.coverPic.load(lifecycle, item.mediaUrl,  cornerRadius = context.resources.getDimension(R.dimen.pt8), placeholder = R.mipmap.icon_goods_place)
            }
        }

        override fun convertPayloads(
            bd: SearchListCommunityItemBinding,
            item: GlobalSearchCommunity,
            payloads: Bundle
        ) {
        }
    }

    /**
     * Information rows reuse the community item layout. Title and introduce are both highlighted,
     * and no view's visibility is changed here, so they keep the layout's defaults.
     */
    class InformationAdapter(val lifecycle: Lifecycle, val keyword: String): BaseBindingAdapter<GlobalSearchInformation, SearchListCommunityItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): SearchListCommunityItemBinding {
            return SearchListCommunityItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        override fun convert(
            bd: SearchListCommunityItemBinding,
            holder: BaseViewHolder,
            item: GlobalSearchInformation
        ) {
            bd.title.text = TextCommonUtils.resolveSearchText(
                item.title,
                keyword,
                context.resources.getColor(R.color.base_green)
            )
            bd.content.text = TextCommonUtils.resolveSearchText(item.introduce, keyword, context.resources.getColor(R.color.base_green))
            // The cover load runs even when coverUrl is empty or null. icon_goods_place is passed
            // both as the third positional argument and as error.
            bd.coverPic.load(
                lifecycle,
                item.coverUrl,
                R.mipmap.icon_goods_place,
                cornerRadius = context.resources.getDimension(R.dimen.pt8),
                error = R.mipmap.icon_goods_place
            )
        }

        /**
         * As in the other adapters, payload rebinds leave the row unchanged.
         */
        override fun convertPayloads(
            bd: SearchListCommunityItemBinding,
            item: GlobalSearchInformation,
            payloads: Bundle
        ) {
        }
    }

    /**
     * Event rows use the same community layout and bind exactly as InformationAdapter does, with
     * title and introduce highlighted and the cover loaded from coverUrl.
     */
    class ActivitiesAdapter(val lifecycle: Lifecycle, val keyword: String): BaseBindingAdapter<GlobalSearchActivities, SearchListCommunityItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): SearchListCommunityItemBinding {
            return SearchListCommunityItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(
            bd: SearchListCommunityItemBinding,
            holder: BaseViewHolder,
            item: GlobalSearchActivities
        ) {
            bd.title.text = TextCommonUtils.resolveSearchText(item.title, keyword, context.resources.getColor(R.color.base_green))
            bd.content.text = TextCommonUtils.resolveSearchText(item.introduce, keyword, context.resources.getColor(R.color.base_green))
            bd.coverPic.load(
                lifecycle,
                item.coverUrl,
                R.mipmap.icon_goods_place,
                cornerRadius = context.resources.getDimension(R.dimen.pt8),
                error = R.mipmap.icon_goods_place
            )
        }

        /**
         * Payload rebinds leave event rows unchanged.
         */
        override fun convertPayloads(
            bd: SearchListCommunityItemBinding,
            item: GlobalSearchActivities,
            payloads: Bundle
        ) {
        }
    }
}
