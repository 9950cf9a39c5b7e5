/*
 * A Gson TypeToken subclass whose getType() yields CreateTaskResponse for parsing the create-task
 * reply.
 */
package com.dj.activity;

import com.dj.net.bean.response.CreateTaskResponse;
import com.google.gson.reflect.TypeToken;

class CreateTaskResponseType extends TypeToken<CreateTaskResponse> {
    final CreateTaskActivity activity;

    CreateTaskResponseType(CreateTaskActivity activity) {
        this.activity = activity;
    }
}
