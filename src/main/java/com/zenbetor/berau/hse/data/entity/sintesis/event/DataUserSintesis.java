package com.zenbetor.berau.hse.data.entity.sintesis.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A Sintesis user found by the user search. grade, quizList, namaFileList and expand are filled
 * on the registration screen and are not sent by the server.
 */
@Getter
@Setter
public class DataUserSintesis implements Serializable {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("perusahaan")
    @Expose
    private String perusahaan;
    @SerializedName("divisi")
    @Expose
    private String divisi;
    @SerializedName("departemen")
    @Expose
    private String departemen;
    @SerializedName("jabatan")
    @Expose
    private String jabatan;
    private String grade;
    private List<DataRegisQuiz> quizList = new ArrayList<>();
    private List<String> namaFileList = new ArrayList<>();
    private Boolean expand = false;
}
