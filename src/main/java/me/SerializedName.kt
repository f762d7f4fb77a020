package me

typealias b_2 = com.google.gson.annotations.SerializedName
