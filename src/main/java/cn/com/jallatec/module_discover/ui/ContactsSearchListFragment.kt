/*
 * Lets the user search for users by keyword and pick one for a moment being posted. The search
 * field lives in a bar view that is put into the activity's title bar while the fragment is shown
 * and taken out when it is hidden. Searches go to the activity-scoped PostMomentViewModel, whose
 * userList feeds the adapter. A tapped row is copied into the view model's atContact, and the back
 * stack then pops to nav_post_moment.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ContactsListItemBinding
import cn.com.jallatec.module_base.databinding.ContactsSearchListFragmentBinding
import cn.com.jallatec.module_base.entity.ContactsEntity
import cn.com.jallatec.module_base.entity.GlobalSearchUser
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel

class ContactsSearchListFragment : BaseVMFragment<ContactsSearchListFragmentBinding>() {
    /**
     * Assigned only in onHidden(false); until then it is null, so the keyword prefill and the
     * search click reach it through safe calls.
     */
    private var editText: EditText? = null
    private val searchBtn by lazy { activityBar()?.getRightTitle() }
    val wordDelete by lazy { activityBar()?.findViewById<ImageView>(R.id.search_word_delete) }
    /**
     * Inflated once and reused, so onHidden adds and removes this same view each time the fragment
     * is shown or hidden.
     */
    val container by lazy {
        LayoutInflater.from(context).inflate(R.layout.search_barr, null, true)
    }
    /**
     * Scoped to the activity so the post-moment screen that reads atContact shares this instance.
     */
    val viewModel by activityViewModels<PostMomentViewModel> { MyViewModelFactory(PostMomentViewModel::class.java, null) }
    /**
     * Null only when there are no arguments; a missing key gives an empty string, and initView
     * still runs a search with it.
     */
    val keyword by lazy { arguments?.getString("keyword","") }

    val mAdapter: BaseBindingAdapter<GlobalSearchUser, ContactsListItemBinding> =
        object : BaseBindingAdapter<GlobalSearchUser, ContactsListItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): ContactsListItemBinding {
                return ContactsListItemBinding.inflate(this@ContactsSearchListFragment.layoutInflater, parent, false)
            }
            override fun convert(bd: ContactsListItemBinding, holder: BaseViewHolder, item: GlobalSearchUser) {
                // Clearing the drawable when there is no URL stops a recycled row from keeping the
                // previous user's avatar.
                if (item.avatarUrl.isNotEmpty()) {
                    bd.contactsIcon.load(lifecycle, item.avatarUrl)
                } else {
                    bd.contactsIcon.setImageDrawable(null)
                }
                bd.contactsName.text = item.name

            }

            override fun convertPayloads(bd: ContactsListItemBinding, item: GlobalSearchUser, payloads: Bundle) {

            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        searchBtn?.setOnClickListener {
            // Searches with whatever the bar's field holds at click time, not with the initial
            // keyword.
            viewModel.searchUser(editText?.text.toString())
        }
        keyword?.let {
            viewModel.searchUser(it)
            editText?.setText(it)
        }

        binding.searchList.adapter = mAdapter

        // Each emitted list replaces the adapter's data as a whole.
        viewModel.userList.observe(this){
            mAdapter.setList(it)
        }

        mAdapter.setOnItemClickListener {adapter, view, position ->
            val user = mAdapter.data[position]
            viewModel.atContact.value = ContactsEntity(
                user.avatarUrl,
                user.name,
                user.profile,
                "",
                user.userId
            )
            // With inclusive false, the stack is popped down to nav_post_moment and that
            // destination stays on top.
            findNavController().popBackStack(R.id.nav_post_moment,false)
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContactsSearchListFragmentBinding {
        return ContactsSearchListFragmentBinding.inflate(layoutInflater)
    }

    override fun onHidden(hidden: Boolean) {
        if(hidden){
            activityBar()?.removeSearchBar(container)
        }else{
            activityBar()?.apply {
                setMainTitle("")
                // The hint is set on the shared container before it is added, and the field is
                // then captured in editText for the search click.
                container.findViewById<EditText>(R.id.action_search).hint = resources.getString(R.string.find_a_contact)
                addSearchBar(container)
                editText = container.findViewById<EditText>(R.id.action_search)
                setRightTitle(R.string.search)
                setRightColor(resources.getColor(R.color.white))
            }
        }
    }

}
