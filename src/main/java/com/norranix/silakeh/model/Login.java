package com.norranix.silakeh.model;

/**
 * The JSON body of APIClient.login.
 */
public class Login {
    /**
     * Gson writes these fields as the JSON keys username and password.
     */
    public String username, password;
}
