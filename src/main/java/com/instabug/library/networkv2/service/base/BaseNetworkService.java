/*
 * Abstract base that gives subclasses a network manager and a callbacks object, both set once at
 * construction and exposed as public final fields.
 */
package com.instabug.library.networkv2.service.base;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;

public abstract class BaseNetworkService {

    public final Request.Callbacks callbacks;
    public final NetworkManager networkManager;

    public BaseNetworkService(NetworkManager networkManager, Request.Callbacks callbacks) {
        this.networkManager = networkManager;
        this.callbacks = callbacks;
    }
}
