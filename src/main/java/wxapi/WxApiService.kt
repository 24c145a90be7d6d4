package wxapi

import oooO0OOOoo.data.WXAccessTokenBean
import oooO0OOOoo.data.WXUserInfoBean
import retrofit2.http.GET
import retrofit2.http.Query

/** WeChat's OAuth API: exchanges the sign-in code for a token, then reads the user's profile. */
interface WxApiService {
    @GET("sns/oauth2/access_token")
    suspend fun getAccessToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String,
    ): WXAccessTokenBean

    @GET("sns/userinfo")
    suspend fun getUserInfo(@Query("access_token") accessToken: String, @Query("openid") openId: String): WXUserInfoBean
}
