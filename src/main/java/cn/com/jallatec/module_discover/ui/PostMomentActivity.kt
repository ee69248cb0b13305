/*
 * Hosts the posting flow in a navigation graph whose start screen comes from the TARGET intent
 * extra, and keeps the toolbar title in step with the current destination. initView builds the
 * graph, sets the title and registers the activity as a destination listener. onDestroy
 * unregisters the listener before the base teardown.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AddMomentActivityBinding
import cn.com.jallatec.module_discover.viewmodel.PostMomentViewModel

class PostMomentActivity : BaseVMActivity<PostMomentViewModel, AddMomentActivityBinding>(),
    NavController.OnDestinationChangedListener{

    private val navController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }

    override fun bindViewModel(): Class<PostMomentViewModel> = PostMomentViewModel::class.java

    override fun inflateBinding(): AddMomentActivityBinding =
        AddMomentActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        launch({
            val navController = binding.navHostFragment.findNavController()
            val navInflater = binding.navHostFragment.findNavController().navInflater
            val graph = navInflater.inflate(R.navigation.navigation_post_moment)
            // A missing extra defaults to MOMENT; only QUESTION starts at the question screen, and
            // any other value starts at the moment screen.
            val startDestination = when (intent.getIntExtra("TARGET", MOMENT)) {
                QUESTION -> R.id.nav_post_question
                else -> R.id.nav_post_moment
            }
            // The start destination must be set on the graph before the graph is assigned to the
            // controller, because assigning it is what opens the first screen.
            graph.setStartDestination(startDestination)
            navController.graph = graph
        })

        customBar?.setMainTitle(R.string.post_a_moments)
        binding.navHostFragment.findNavController().addOnDestinationChangedListener(this)
    }

    /**
     * Back pops the navigation stack; the result is false when there is nothing left to pop.
     */
    override fun onBack(): Boolean = navController.popBackStack()

    override fun onDestroy() {
        binding.navHostFragment.findNavController()
            .removeOnDestinationChangedListener(this)
        super.onDestroy()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only the moment screen resets the title; other destinations keep whatever title is
        // showing.
        when (destination.id) {

            R.id.nav_post_moment -> customBar?.setMainTitle(R.string.post_a_moments)

            else ->{}
        }
    }

    companion object {
        const val MOMENT = 1
        const val QUESTION = 2
    }
}
