package com.fenrelia.app.telvitra.data.remote

import com.fenrelia.app.telvitra.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ReviewsDTOMapper
import com.fenrelia.app.telvitra.data.remote.moshi.CustomDateAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class ReviewsResponseTest {
    private val moshi = Moshi.Builder().add(CustomDateAdapter()).build()

    @Test
    fun reviewsBodyIsReadAndMappedToTheCompanyResponse() {
        val body = """{"status":"SUCCESS","data":{"content":[{"id":7,"companyId":3,"reviewedBy":"Asha",
            "createdOn":1700000000000,"value":4.5,"comment":"On time"}],"size":20,"totalElements":1,
            "totalPages":1,"number":0}}"""
        val dto = moshi.adapter(ReviewsDTO::class.java).fromJson(body)!!
        val review = ReviewsDTOMapper().mapToDomainModel(dto).reviews!!.content!!.single()
        assertEquals("Asha", review.reviewedBy)
        assertEquals(Date(1700000000000), review.createdOn)
        assertEquals(4.5f, review.value)
    }
}
