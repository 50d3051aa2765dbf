/*
 * Builds each subclass's screen from its view binding, then calls the subclass to set up its
 * views.
 */
package com.elrolix.closet.privatealbums.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createBinding().getRoot());
        // Runs after setContentView, so the subclass's views are already installed as content.
        initViews();
    }

    //初始化Binding
    public abstract ViewBinding createBinding();

    //初始化视图
    public abstract void initViews();
}
