package com.obbelio.app.network;

import app.coroutine.b_2;

import app.category.response.CategoryResponseViewAll;

import de.c_2;
import de.e_2;
import de.o_2;

/** @noinspection ALL*/
public interface APIUserServiceNew {

    /**
     * Every value, including the numeric-looking category_id and offset, is sent as a string under
     * these exact keys.
     */
    @o_2("getVideoPosterData")
    @e_2
    b_2<CategoryResponseViewAll> getVideoPosterData(@c_2("token") String token,
                                                    @c_2("category_id") String category_id, @c_2("offset") String offset);
}
