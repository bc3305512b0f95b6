/*
 * Retrofit interface declaring one form-encoded POST request that returns category listing data.
 */
package com.obbelio.app.network;

import app.category.response.CategoryResponseViewAll;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** @noinspection ALL*/
public interface APIUserServiceNew {

    /**
     * Sends token, category_id and offset as form fields; offset is passed as a string.
     */
    @POST("getVideoPosterData")
    @FormUrlEncoded
    Call<CategoryResponseViewAll> getVideoPosterData(@Field("token") String token,
                                                    @Field("category_id") String category_id, @Field("offset") String offset);
}
