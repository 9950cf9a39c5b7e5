/*
 * Gson TypeToken subclass that captures the full generic type
 * BaseResponse<PersonalAchievenmentResponse>, which a plain class literal cannot carry, so the
 * parsed reply gets a typed body.
 */
package com.dj.activity;

import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.PersonalAchievenmentResponse;
import com.google.gson.reflect.TypeToken;

class PersonalAchievementTypeToken extends TypeToken<BaseResponse<PersonalAchievenmentResponse>> {
    final PersonalAchievementActivity activity;

    PersonalAchievementTypeToken(PersonalAchievementActivity personalAchievementActivity) {
        this.activity = personalAchievementActivity;
    }
}
