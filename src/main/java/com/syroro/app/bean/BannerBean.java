/*
 * Sets the inherited imageUrl field from its only constructor argument and adds no other state.
 */
package com.syroro.app.bean;

import com.syroro.app.view.banner.BannerImageInterf;

public class BannerBean extends BannerImageInterf{

    public BannerBean(String imageUrl){
        this.imageUrl=imageUrl;
    }

}
