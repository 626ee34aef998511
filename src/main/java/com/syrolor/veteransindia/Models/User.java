/*
 * Holds a user's five strings, set once by the constructor and only read back through getters;
 * SessionManager stores and rebuilds it, as SessionManagerTest checks.
 */
package com.syrolor.veteransindia.Models;

public class User {

    private String fullName, email, password, phone, status;

    public User(String fullName, String email, String password, String phone, String status) {
        this.fullName = fullName;
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.status = status;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }
}
