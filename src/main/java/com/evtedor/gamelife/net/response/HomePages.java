package com.evtedor.gamelife.net.response;

/**
 * Answer of HttpApi.HomePage; no screen reads it.
 */
public class HomePages {

}
