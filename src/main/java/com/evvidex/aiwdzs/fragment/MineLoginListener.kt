/*
 * Updates the Mine screen header after a login attempt reported through LoginResultListener. Only
 * LoginSuccess changes the UI. It reloads the saved user from UserManager instead of reading the
 * result, then fills in the name, the avatar and the login-button style from that user. Failure
 * and cancellation leave the views as they are.
 */
package com.evvidex.aiwdzs.fragment

import applog.AppLog
import com.bumptech.glide.Glide
import com.evvidex.aiwdzs.databinding.FragmentMineBinding
import com.manager.LoginCancelled
import com.manager.LoginFailure
import com.manager.LoginResult
import com.manager.LoginResultListener
import com.manager.LoginSuccess
import com.manager.UserManager
import viewstyle.LoginViewStyles

class MineLoginListener(
    val binding: FragmentMineBinding,
    val fragment: MineFragment,
) : LoginResultListener {

    override fun onResult(result: LoginResult) {

        when (result) {
            is LoginSuccess -> {


                val i = MineFragment.MSG_ID

                // A null here means nothing was saved, so the header falls back to the logged-out
                // style even though login reported success.
                val userInfo = UserManager.getSavedUserInfo()

                AppLog.logError("登录成功数据    $userInfo")


                // This local shadows the property with the same object and serves as the receiver
                // for the run blocks below.
                val binding = binding

                if (userInfo == null) {
                    binding.run {


                        LoginViewStyles.applyLoggedOut(tvLogin)


                    }
                } else {
                    binding.run {

                        tvUserName.text = userInfo.nickName
                        val requireContext = fragment.requireContext()

                        val avatarUrl = userInfo.avatarUrl



                        // Glide loads the avatar asynchronously, so the image may appear after the
                        // name and button style are already set.
                        Glide.with(requireContext)
                            .load(avatarUrl).into(imgAvatar)

                        LoginViewStyles.applyLoggedIn(tvLogin)


                    }
                }
            }
            is LoginFailure, is LoginCancelled -> {

            }
        }
    }

}
