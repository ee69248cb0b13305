/*
 * Shows a question's detail through a navigation host. On setup it reads the question id and list
 * position from the launching intent, inflates the question-detail graph, makes nav_detail its
 * start destination and installs the graph with those values as start arguments. Back presses pop
 * the navigation back stack instead of closing the screen directly.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ActivityMomentDetailBinding
import cn.com.jallatec.module_discover.viewmodel.MomentDetailViewModel

class QuestionDetailActivity :
    BaseVMActivity<MomentDetailViewModel, ActivityMomentDetailBinding>() {

    /**
     * Resolved lazily on first use, which happens only in onBack, after the layout exists.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }

    override fun bindViewModel(): Class<MomentDetailViewModel> = MomentDetailViewModel::class.java

    override fun inflateBinding(): ActivityMomentDetailBinding =
        ActivityMomentDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to the id "0" and position 0.
        val questionId = intent?.extras?.getString("questionId") ?: "0"
        val hotIndex = intent?.extras?.getInt("position") ?: 0
        val navGraph = binding.navHostFragment
            .findNavController().navInflater.inflate(R.navigation.navigation_question_detail)
        // Must be set before setGraph, because setGraph delivers the arguments to whatever start
        // destination the graph holds then.
        navGraph.setStartDestination(R.id.nav_detail)
        // Forward the question id and list position to the start destination
        val argument = Bundle()
        argument.putString(
            "questionId",
            questionId
        )
        argument.putInt(
            "position",
            hotIndex
        )
        binding.navHostFragment.findNavController().setGraph(navGraph, argument)
    }

    override fun onBack(): Boolean {
        // Returns true only when a destination was actually popped.
        return navController.popBackStack()
    }

}
