package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.f_2;

import sqlite.SqlStatement;

public final class NoOpRoomAdapterA extends f_2 {

    @Override
    public final void a(@NonNull SqlStatement statement, @NonNull Object entity) {
    }

    @Override
    @NonNull
    public final String b() {
        // An id of 0 becomes NULL, which equals nothing, so no row is deleted.
        return "DELETE FROM `DogBehaviorLevelEntity` WHERE `id` = nullif(?, 0)";
    }
}
