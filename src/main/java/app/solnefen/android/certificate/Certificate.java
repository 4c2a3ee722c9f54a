/*
 * Room entity for the certificate table, one row per certificate with its number, pass state,
 * course and user names and course id. Every column but localid is a boxed type, so a missing
 * value is stored as NULL and read back as null.
 */
package app.solnefen.android.certificate;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A course certificate of the user.
 */
@Entity(tableName = "certificate")
public class Certificate {

    /**
     * With autoGenerate, a localid of 0 counts as unset on insert and SQLite assigns the next row
     * id; any other value is kept as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    /**
     * Queries must use these column names, not the field names; renaming a field leaves its column
     * unchanged.
     */
    @ColumnInfo(name = "certificate_number")
    private Integer certificateNumber;

    /**
     * The Boolean is stored as an integer column: true as 1, false as 0, null as NULL.
     */
    @ColumnInfo(name = "is_passed")
    private Boolean passed;

    @ColumnInfo(name = "course_name")
    private String courseName;

    @ColumnInfo(name = "user_name")
    private String userName;

    @ColumnInfo(name = "course_id")
    private Integer courseId;

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public Integer getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(Integer certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
