/*
 * Shows the user-space view model's posts screen: the overrides give the base activity its view
 * model class and inflated binding, and initView only sets a fixed title.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.MyPostsBinding
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel

class MyPostsActivity : BaseVMActivity<UserSpaceViewModel, MyPostsBinding>(){
    override fun bindViewModel(): Class<UserSpaceViewModel> {
        return UserSpaceViewModel::class.java
    }

    override fun inflateBinding(): MyPostsBinding {
        return MyPostsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle("Posts")
    }

}
