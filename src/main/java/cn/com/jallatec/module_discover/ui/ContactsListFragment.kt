/*
 * Shows a contact picker: an indexed list of followed users topped by a "most recent contact"
 * header, with a search bar placed in the host activity's title bar. The activity-scoped
 * PostMomentViewModel loads both lists for the current user and also receives the picked contact
 * in atContact, after which the fragment pops itself off the back stack. initView wires the
 * adapter and observers once, while onHidden adds or removes the search bar and its right-title
 * click handler each time visibility changes. A non-empty keyword plus a tap on the right title
 * opens the search results screen with the keyword under "keyword".
 */
package cn.com.jallatec.module_discover.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.observeInFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ContactsListFragmentBinding
import cn.com.jallatec.module_base.entity.ContactsEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.widget.indexable.SimpleHeaderAdapter
import cn.com.jallatec.module_discover.adapter.ContactAdapter
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel

class ContactsListFragment : BaseVMFragment<ContactsListFragmentBinding>() {

    /**
     * Inflated once with no parent, so onHidden adds and removes this same view instance each time
     * the fragment is shown or hidden.
     */
    @get:SuppressLint("InflateParams")
    val container: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.search_barr,
            null,
            true
        )
    }

    private val searchBtn: TextView? by lazy {
        activityBar()?.rightTitle
    }

    // Shared with the activity, so the picked contact reaches the previous screen
    val viewModel: PostMomentViewModel by lazy {
        val activity = requireActivity()
        // The lazy delegate is read straight away through value, so the first access to viewModel
        // needs an attached activity, since requireActivity throws otherwise.
        activityViewModels<PostMomentViewModel> {
            activity.viewModelStore
            MyViewModelFactory(PostMomentViewModel::class.java, null)
        }.value
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        val contactsAdapter = ContactAdapter(requireContext(), lifecycle)
        binding.run {
            indexableLayout.run {
                setLayoutManager(LinearLayoutManager(requireContext()))
                setAdapter(contactsAdapter)
                setCompareMode(0)
                setOverlayStyle_Center()
                setOverlayStyle_MaterialDesign(resources.getColor(R.color.overlay_bg))
                overlayView.setBackgroundResource(R.drawable.circle_bg)
            }
        }
        // The pick is written to the shared view model before popping, so the screen underneath
        // can read atContact once it returns.
        contactsAdapter.setOnItemContentClickListener { _, _, _, item ->
            viewModel.atContact.value = item
            binding.indexableLayout.findNavController().popBackStack()
        }
        // With no current user or no userId, nothing is requested and both observers below receive
        // no data.
        currentUser()?.userId?.let {
            viewModel.getRecentContacts(it)
        }
        //最近联系的
        viewModel.recentContacts.observeInFragment(this,
            Observer<List<ContactsEntity>?> { recentContacts ->
                if (recentContacts.isNullOrEmpty()) {
                    // Recent contacts are empty here, so the follow list's value at this moment
                    // decides what shows: for example, a null follow list hides the index and
                    // shows emptyView.
                    val noFollows = viewModel.followList.value.isNullOrEmpty()
                    binding.indexableLayout.visibility = if (noFollows) View.GONE else View.VISIBLE
                    binding.emptyView.visibility = if (noFollows) View.VISIBLE else View.GONE
                } else {
                    binding.indexableLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    // Recent contacts appear as a titled header section above the indexed follow
                    // list and share its adapter.
                    binding.indexableLayout.addHeaderAdapter(
                        SimpleHeaderAdapter(
                            contactsAdapter,
                            null, resources.getString(R.string.most_recent_contact),
                            recentContacts
                        )
                    )
                }
            })
        currentUser()?.userId?.let {
            viewModel.getFollowList(it)
        }
        // This observer only ever switches the list to visible; an empty follow list still reaches
        // setDatas but leaves visibility to the recent-contacts observer.
        viewModel.followList.observe(this, Observer {
            contactsAdapter.setDatas(it)
            if (!it.isNullOrEmpty()) {
                binding.indexableLayout.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
        })
    }


    private val editText: EditText? by lazy {
        activityBar()?.findViewById(
            R.id.action_search
        )
    }

    val wordDelete
            by lazy { activityBar()?.findViewById<ImageView>(R.id.search_word_delete) }

    private val rightTitleOnClickListener = View.OnClickListener {
        val key = editText?.text.toString()
        if (key.isNotEmpty()) {
            findNavController().navigate(
                R.id.nav_contacts_search_list_fragment,
                bundleOf("keyword" to key)
            )
        }
    }

    /**
     * The container argument is ignored and the binding is inflated with the fragment's own
     * layoutInflater.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) =
        ContactsListFragmentBinding.inflate(layoutInflater)

    override fun onHidden(hidden: Boolean) {
        if (hidden) {
            // When hidden, the shared search bar is taken out and the right title gets a no-op
            // listener, so a tap while another screen is showing does not navigate from here.
            activityBar()?.removeSearchBar(container)
            activityBar()?.run {
                rightTitle?.setOnClickListener {
                    //DO NO Thing
                }
            }
        } else {
            activityBar()?.run {
                setMainTitle("")
                // The hint is set on the container's own field before the container is added to
                // the bar.
                container.findViewById<EditText>(R.id.action_search).hint =
                    resources.getString(
                        R.string.find_a_contact
                    )
                this.addSearchBar(container)
                setRightTitle(R.string.search)
                setRightColor(resources.getColor(R.color.white))
                activityBar()?.setRightEnable(true)
                // The keyword is read from the action_search field found through activityBar; an
                // empty keyword does nothing, and navigation uses this fragment's nav controller
                // rather than the bar's.
                rightTitle.setOnClickListener {
                    val key = editText?.text.toString()
                    if (key.isNotEmpty()) {
                        this@ContactsListFragment.findNavController().navigate(
                            R.id.nav_contacts_search_list_fragment,
                            bundleOf("keyword" to key)
                        )
                    }
                }
            }
        }
    }


}
