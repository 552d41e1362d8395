/*
 * Holds three fixed JSON arrays, one each for cities, services and professions, as plain Kotlin
 * strings in a singleton object. Nothing here parses them, so a caller must run each string
 * through a JSON parser, and it must accept fields that some entries omit and the differing types
 * of the id fields. The strings are built once, when the object is first accessed. After that they
 * are shared, read-only values.
 */
package com.fenrelia.app.telvitra.presentation.ui.json

/**
 * A Kotlin object gives one instance for the whole process, so every caller reads the same three
 * strings. Each property is a val holding a String that is built by concatenating literals. An
 * edit must keep the text valid JSON. The escaped quotes and the "\n" pieces become real quotes
 * and newlines in the value, and JSON treats the newlines only as whitespace between tokens.
 */
object StaticData {

    /**
     * Each city entry carries a numeric id, a display name, a lowercase hyphenated uname, and a
     * centre point in lat and lng. It also has a box given by minLatitude, maxLatitude,
     * minLongitude and maxLongitude. For Gurgaon, the centre 28.4594965, 77.0266 lies inside
     * 28.30446..28.532131 and 76.847259..77.126724. NCR and Navi Mumbai have an all-zero box, so a
     * min-to-max range test on them would match only the point 0, 0. The field restricted appears
     * only on the last three entries, and parentId appears only on Navi Mumbai, where its value
     * 519 matches Mumbai's id. A parser therefore needs defaults for both missing fields.
     */
    val cities = "[\n" +
            "    {\n" +
            "        \"minLongitude\": 76.847259,\n" +
            "        \"minLatitude\": 28.30446,\n" +
            "        \"maxLongitude\": 77.126724,\n" +
            "        \"maxLatitude\": 28.532131,\n" +
            "        \"id\": 86,\n" +
            "        \"name\": \"Gurgaon\",\n" +
            "        \"lat\": 28.4594965,\n" +
            "        \"lng\": 77.02663830000006,\n" +
            "        \"uname\": \"gurgaon\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 76.831787,\n" +
            "        \"minLatitude\": 28.499409,\n" +
            "        \"maxLongitude\": 77.345398,\n" +
            "        \"maxLatitude\": 28.898128,\n" +
            "        \"id\": 90,\n" +
            "        \"name\": \"Delhi\",\n" +
            "        \"lat\": 28.635308,\n" +
            "        \"lng\": 77.22496000000001,\n" +
            "        \"uname\": \"delhi\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 75.623692,\n" +
            "        \"minLatitude\": 26.749714,\n" +
            "        \"maxLongitude\": 75.941609,\n" +
            "        \"maxLatitude\": 27.019796,\n" +
            "        \"id\": 110,\n" +
            "        \"name\": \"Jaipur\",      \n" +
            "        \"lat\": 26.9124165,\n" +
            "        \"lng\": 75.78728790000002,\n" +
            "        \"uname\": \"jaipur\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 77.273836,\n" +
            "        \"minLatitude\": 28.393529,\n" +
            "        \"maxLongitude\": 77.59656,\n" +
            "        \"maxLatitude\": 28.652948,\n" +
            "        \"id\": 140,\n" +
            "        \"name\": \"Noida\",\n" +
            "        \"lat\": 28.5355161,\n" +
            "        \"lng\": 77.39102649999995,\n" +
            "        \"uname\": \"noida\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 88.127809,\n" +
            "        \"minLatitude\": 22.345902,\n" +
            "        \"maxLongitude\": 88.560396,\n" +
            "        \"maxLatitude\": 23.019979,\n" +
            "        \"id\": 342,\n" +
            "        \"name\": \"Kolkata\",\n" +
            "        \"lat\": 22.572646,\n" +
            "        \"lng\": 88.36389499999996,\n" +
            "        \"uname\": \"kolkata\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 72.441716,\n" +
            "        \"minLatitude\": 22.900687,\n" +
            "        \"maxLongitude\": 72.704014,\n" +
            "        \"maxLatitude\": 23.137045,\n" +
            "        \"id\": 474,\n" +
            "        \"name\": \"Ahmedabad\",\n" +
            "        \"lat\": 23.022505,\n" +
            "        \"lng\": 72.57136209999999,\n" +
            "        \"uname\": \"ahmedabad\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 72.709529,\n" +
            "        \"minLatitude\": 18.882459,\n" +
            "        \"maxLongitude\": 73.276181,\n" +
            "        \"maxLatitude\": 19.504475,\n" +
            "        \"id\": 519,\n" +
            "        \"name\": \"Mumbai\",\n" +
            "        \"lat\": 19.0759837,\n" +
            "        \"lng\": 72.87765590000004,\n" +
            "        \"uname\": \"mumbai\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 73.711207,\n" +
            "        \"minLatitude\": 18.41515,\n" +
            "        \"maxLongitude\": 73.988612,\n" +
            "        \"maxLatitude\": 18.689206,\n" +
            "        \"id\": 521,\n" +
            "        \"name\": \"Pune\",\n" +
            "        \"lat\": 18.5204303,\n" +
            "        \"lng\": 73.85674369999992,\n" +
            "        \"uname\": \"pune\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 78.123395,\n" +
            "        \"minLatitude\": 17.192503,\n" +
            "        \"maxLongitude\": 78.694251,\n" +
            "        \"maxLatitude\": 17.600739,\n" +
            "        \"id\": 536,\n" +
            "        \"name\": \"Hyderabad\",\n" +
            "        \"lat\": 17.385044,\n" +
            "        \"lng\": 78.486671,\n" +
            "        \"uname\": \"hyderabad\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 77.362412,\n" +
            "        \"minLatitude\": 12.76641,\n" +
            "        \"maxLongitude\": 77.879457,\n" +
            "        \"maxLatitude\": 13.155855,\n" +
            "        \"id\": 572,\n" +
            "        \"name\": \"Bangalore\",\n" +
            "        \"lat\": 12.9715987,\n" +
            "        \"lng\": 77.59456269999998,    \n" +
            "        \"uname\": \"bangalore\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 76.171146,\n" +
            "        \"minLatitude\": 9.775345,\n" +
            "        \"maxLongitude\": 76.451984,\n" +
            "        \"maxLatitude\": 10.114861,\n" +
            "        \"id\": 595,\n" +
            "        \"name\": \"Kochi\",\n" +
            "        \"lat\": 9.9312328,\n" +
            "        \"lng\": 76.26730410000005,\n" +
            "        \"uname\": \"kochi\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 79.9879,\n" +
            "        \"minLatitude\": 12.752989,\n" +
            "        \"maxLongitude\": 80.349076,\n" +
            "        \"maxLatitude\": 13.268131,\n" +
            "        \"id\": 603,\n" +
            "        \"name\": \"Chennai\",\n" +
            "        \"lat\": 13.0524139,\n" +
            "        \"lng\": 80.25082459999999,\n" +
            "        \"uname\": \"chennai\"\n" +
            "        \n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 76.856682,\n" +
            "        \"minLatitude\": 10.908561,\n" +
            "        \"maxLongitude\": 77.081215,\n" +
            "        \"maxLatitude\": 11.118175,\n" +
            "        \"id\": 632,\n" +
            "        \"name\": \"Coimbatore\",\n" +
            "        \"lat\": 11.0168445,\n" +
            "        \"lng\": 76.95583209999995,\n" +
            "        \"uname\": \"coimbatore\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 0,\n" +
            "        \"minLatitude\": 0,\n" +
            "        \"maxLongitude\": 0,\n" +
            "        \"maxLatitude\": 0,\n" +
            "        \"id\": 1001,\n" +
            "        \"name\": \"NCR\",\n" +
            "        \"lat\": 28.635308,\n" +
            "        \"lng\": 77.22496000000001,\n" +
            "        \"uname\": \"ncr\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 0,\n" +
            "        \"minLatitude\": 0,\n" +
            "        \"maxLongitude\": 0,\n" +
            "        \"maxLatitude\": 0,\n" +
            "        \"id\": 1002,\n" +
            "        \"name\": \"Navi Mumbai\",\n" +
            "        \"parentId\": 519,\n" +
            "        \"lat\": 19.0330488,\n" +
            "        \"lng\": 73.02966249999997,\n" +
            "        \"uname\": \"navi-mumbai\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 80.834547,\n" +
            "        \"minLatitude\": 26.732249,\n" +
            "        \"maxLongitude\": 81.057858,\n" +
            "        \"maxLatitude\": 26.961529,\n" +
            "        \"id\": 2001,\n" +
            "        \"name\": \"Lucknow\",\n" +
            "        \"lat\": 26.8465108,\n" +
            "        \"lng\": 80.9466832,\n" +
            "        \"uname\": \"lucknow\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 76.803672,\n" +
            "        \"minLatitude\": 8.379936,\n" +
            "        \"maxLongitude\": 77.065284,\n" +
            "        \"maxLatitude\": 8.612871,\n" +
            "        \"id\": 2002,\n" +
            "        \"name\": \"Trivandrum\",\n" +
            "        \"lat\": 8.487495,\n" +
            "        \"lng\": 76.948623,\n" +
            "        \"uname\": \"trivandrum\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 76.569426,\n" +
            "        \"minLatitude\": 12.233813,\n" +
            "        \"maxLongitude\": 76.721174,\n" +
            "        \"maxLatitude\": 12.371678,\n" +
            "        \"id\": 2003,\n" +
            "        \"name\": \"Mysore\",\n" +
            "        \"lat\": 12.2958104,\n" +
            "        \"lng\": 76.6393805,\n" +
            "        \"uname\": \"mysore\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"minLongitude\": 80.553558,\n" +
            "        \"minLatitude\": 16.46143,\n" +
            "        \"maxLongitude\": 80.737579,\n" +
            "        \"maxLatitude\": 16.561825,\n" +
            "        \"id\": 2004,\n" +
            "        \"name\": \"Vijaywada\",\n" +
            "        \"lat\": 16.515099,\n" +
            "        \"lng\": 80.632095,\n" +
            "        \"uname\": \"vijaywada\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"restricted\": true,\n" +
            "        \"minLongitude\": 78.065829,\n" +
            "        \"minLatitude\": 9.85492,\n" +
            "        \"maxLongitude\": 78.178782,\n" +
            "        \"maxLatitude\": 9.981065,\n" +
            "        \"id\": 2005,\n" +
            "        \"name\": \"Madurai\",\n" +
            "        \"lat\": 9.915706,\n" +
            "        \"lng\": 78.119385,\n" +
            "        \"uname\": \"madurai\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"restricted\": true,\n" +
            "        \"minLongitude\": 79.554746,\n" +
            "        \"minLatitude\": 17.896726,\n" +
            "        \"maxLongitude\": 79.656712,\n" +
            "        \"maxLatitude\": 18.017893,\n" +
            "        \"id\": 2006,\n" +
            "        \"name\": \"Warangal\",\n" +
            "        \"lat\": 17.97521,\n" +
            "        \"lng\": 79.508583,\n" +
            "        \"uname\": \"warangal\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"restricted\": true,\n" +
            "        \"minLongitude\": 79.310815,\n" +
            "        \"minLatitude\": 13.560234,\n" +
            "        \"maxLongitude\": 79.538781,\n" +
            "        \"maxLatitude\": 13.67902,\n" +
            "        \"id\": 2007,\n" +
            "        \"name\": \"Tirupati\",\n" +
            "        \"lat\": 13.58718,\n" +
            "        \"lng\": 79.315681,\n" +
            "        \"uname\": \"tirupati\"\n" +
            "    }\n" +
            "]"

    /**
     * Each service entry has only id, name and uname. Unlike cities and professions, the id here
     * is a JSON string such as "183", not a number, so a model that reads it as an integer needs a
     * conversion step. The entries are not sorted by id, for example "41" comes before "40". Any
     * lookup by id must therefore search or index the list instead of relying on position. Blank
     * lines and extra spaces inside the objects are ordinary JSON whitespace and do not change the
     * parsed result.
     */
    val services = "[\n" +
            "   {\n" +
            "                \"id\": \"183\",\n" +
            "                \"name\": \"AC Gas Refill or Topup\",\n" +
            "                \"uname\": \"ac-gas-filling\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"41\",\n" +
            "                \"name\": \"AC Installation\",\n" +
            "                \"uname\": \"ac-installation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"40\",\n" +
            "                \"name\": \"AC Services\",\n" +
            "                \"uname\": \"ac-repair-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"274\",\n" +
            "                \"name\": \"Aluminium Fabrication\",\n" +
            "                \"uname\": \"aluminium-fabricators\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"223\",\n" +
            "                \"name\": \"Ant Control Treatment\",\n" +
            "                \"uname\": \"ant-control-treatment\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"2\",\n" +
            "                \"name\": \"Architects\",\n" +
            "                \"uname\": \"architects\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"47\",\n" +
            "                \"name\": \"Bathroom Cleaning\",\n" +
            "                \"uname\": \"bathroom-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"272\",\n" +
            "                \"name\": \"Bathroom Renovation\",\n" +
            "                \"uname\": \"bathroom-renovation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"220\",\n" +
            "                \"name\": \"Bed Bug Control Treatment\",\n" +
            "                \"uname\": \"bed-bug-control-treatment\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"364\",\n" +
            "                \"name\": \"Bird Net\",\n" +
            "                \"uname\": \"bird-netting\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"353\",\n" +
            "                \"name\": \"Car Wash\",\n" +
            "                \"uname\": \"car-wash\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"248\",\n" +
            "                \"name\": \"Carpenters\",\n" +
            "                \"uname\": \"carpenters\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"227\",\n" +
            "                \"name\": \"Carpet Cleaning\",\n" +
            "                \"uname\": \"carpet-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"354\",\n" +
            "                \"name\": \"CCTV Cameras and Installation\",\n" +
            "                \"uname\": \"cctv-dealers\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"281\",\n" +
            "                \"name\": \"Chimney Cleaning\",\n" +
            "                \"uname\": \"chimney-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"194\",\n" +
            "                \"name\": \"Chimney Installation\",\n" +
            "                \"uname\": \"chimney-installation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"195\",\n" +
            "                \"name\": \"Chimney Service\",\n" +
            "                \"uname\": \"chimney-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"230\",\n" +
            "                \"name\": \"Civil Contractor\",\n" +
            "                \"uname\": \"civil-contractor\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"222\",\n" +
            "                \"name\": \"Cockroach Control Treatment\",\n" +
            "                \"uname\": \"cockroach-control-treatment\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"334\",\n" +
            "                \"name\": \"Commercial Pest Control Services\",\n" +
            "                \"uname\": \"commercial-pest-control-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"332\",\n" +
            "                \"name\": \"Commercial Sofa Cleaning\",\n" +
            "                \"uname\": \"commercial-sofa-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"360\",\n" +
            "                \"name\": \"Daily Cleaning (Maids)\",\n" +
            "                \"uname\": \"daily-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"316\",\n" +
            "                \"name\": \"Deep House Cleaning\",\n" +
            "                \"uname\": \"deep-house-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"246\",\n" +
            "                \"name\": \"Electricians\",\n" +
            "                \"uname\": \"electricians\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"48\",\n" +
            "                \"name\": \"Floor Cleaning\",\n" +
            "                \"uname\": \"floor-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"151\",\n" +
            "                \"name\": \"Furniture Assembly\",\n" +
            "                \"uname\": \"furniture-assembly\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"347\",\n" +
            "                \"name\": \"Gas Geyser Repair\",\n" +
            "                \"uname\": \"gas-geyser-repair\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"147\",\n" +
            "                \"name\": \"Gas Pipeline Installation \",\n" +
            "                \"uname\": \"gas-pipe-line-installation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"13\",\n" +
            "                \"name\": \"Gas Stove Service\",\n" +
            "                \"uname\": \"gas-stove-hob-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"310\",\n" +
            "                \"name\": \"General Pest Control\",\n" +
            "                \"uname\": \"general-pest-control\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"146\",\n" +
            "                \"name\": \"Geyser Installation\",\n" +
            "                \"uname\": \"geyser-installation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"42\",\n" +
            "                \"name\": \"Geyser Service\",\n" +
            "                \"uname\": \"geyser-service\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"277\",\n" +
            "                \"name\": \"Glass Fabrication Service\",\n" +
            "                \"uname\": \"glass-fabricators\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"352\",\n" +
            "                \"name\": \"Grouting\",\n" +
            "                \"uname\": \"grouting-service\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"276\",\n" +
            "                \"name\": \"Home Renovation\",\n" +
            "                \"uname\": \"home-renovation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"358\",\n" +
            "                \"name\": \"Home Sanitization\",\n" +
            "                \"uname\": \"home-sanitization\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"242\",\n" +
            "                \"name\": \"Honeybee/Beehive Control\",\n" +
            "                \"uname\": \"honeybee-beehive-control\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"46\",\n" +
            "                \"name\": \"House Cleaning\",\n" +
            "                \"uname\": \"house-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"10\",\n" +
            "                \"name\": \"House Construction\",\n" +
            "                \"uname\": \"house-construction\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"293\",\n" +
            "                \"name\": \"House Interior\",\n" +
            "                \"uname\": \"house-interior\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"28\",\n" +
            "                \"name\": \"House Painting\",\n" +
            "                \"uname\": \"house-painting\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"25\",\n" +
            "                \"name\": \"Household Shifting Services\",\n" +
            "                \"uname\": \"household-shifting-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"6\",\n" +
            "                \"name\": \"Interior Designers\",\n" +
            "                \"uname\": \"interior-designers\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"39\",\n" +
            "                \"name\": \"Inverter Service\",\n" +
            "                \"uname\": \"inverter-service\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"52\",\n" +
            "                \"name\": \"Kitchen Cleaning\",\n" +
            "                \"uname\": \"kitchen-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"273\",\n" +
            "                \"name\": \"Kitchen Renovation\",\n" +
            "                \"uname\": \"kitchen-renovation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"131\",\n" +
            "                \"name\": \"Landscaping\",\n" +
            "                \"uname\": \"landscaping\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"205\",\n" +
            "                \"name\": \"Laptop Repair\",\n" +
            "                \"uname\": \"laptop-repair\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"284\",\n" +
            "                \"name\": \"Lighting Services\",\n" +
            "                \"uname\": \"lighting-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"257\",\n" +
            "                \"name\": \"Marble Polishing\",\n" +
            "                \"uname\": \"marble-polishing\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"267\",\n" +
            "                \"name\": \"Mattress Cleaning\",\n" +
            "                \"uname\": \"mattress-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"11\",\n" +
            "                \"name\": \"Microwave Oven Services\",\n" +
            "                \"uname\": \"oven-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"5\",\n" +
            "                \"name\": \"Modular Kitchen\",\n" +
            "                \"uname\": \"modular-kitchen\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"218\",\n" +
            "                \"name\": \"Mosquito Control Treatment\",\n" +
            "                \"uname\": \"mosquito-control-treatment\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"217\",\n" +
            "                \"name\": \"Mosquito Net\",\n" +
            "                \"uname\": \"mosquito-net\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"331\",\n" +
            "                \"name\": \"Office Cleaning\",\n" +
            "                \"uname\": \"office-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"333\",\n" +
            "                \"name\": \"Office Painting\",\n" +
            "                \"uname\": \"office-painting\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"229\",\n" +
            "                \"name\": \"Packers and Movers - Outside city\",\n" +
            "                \"uname\": \"packers-movers\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"290\",\n" +
            "                \"name\": \"Packers and Movers - Within city\",\n" +
            "                \"uname\": \"packers-movers-local\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"53\",\n" +
            "                \"name\": \"Pest Control Services\",\n" +
            "                \"uname\": \"pest-control\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"244\",\n" +
            "                \"name\": \"Plumbers\",\n" +
            "                \"uname\": \"plumbers\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"356\",\n" +
            "                \"name\": \"Property Management\",\n" +
            "                \"uname\": \"property-management\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"142\",\n" +
            "                \"name\": \"Refrigerator Services\",\n" +
            "                \"uname\": \"refrigerator-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"219\",\n" +
            "                \"name\": \"Rodent Control Treatment\",\n" +
            "                \"uname\": \"rodent-control-treatment\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"355\",\n" +
            "                \"name\": \"Self Storage\",\n" +
            "                \"uname\": \"self-storage\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"359\",\n" +
            "                \"name\": \"Septic Tank Cleaning Services\",\n" +
            "                \"uname\": \"septic-tank-cleaning-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"50\",\n" +
            "                \"name\": \"Sofa Cleaning\",\n" +
            "                \"uname\": \"sofa-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"362\",\n" +
            "                \"name\": \"Sofa Repair\",\n" +
            "                \"uname\": \"sofa-repair\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"288\",\n" +
            "                \"name\": \"Solar Panel Installation\",\n" +
            "                \"uname\": \"solar-panel-installation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"275\",\n" +
            "                \"name\": \"Steel Fabrication Service\",\n" +
            "                \"uname\": \"steel-fabricators\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"225\",\n" +
            "                \"name\": \"Sump Cleaning\",\n" +
            "                \"uname\": \"sump-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"132\",\n" +
            "                \"name\": \"Swimming Pool Cleaning\",\n" +
            "                \"uname\": \"swimming-pool-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"221\",\n" +
            "                \"name\": \"Termite Control Treatment\",\n" +
            "                \"uname\": \"termite-control-treatment\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"153\",\n" +
            "                \"name\": \"Texture Painting\",\n" +
            "                \"uname\": \"texture-painting\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"143\",\n" +
            "                \"name\": \"TV Repair LED/LCD\",\n" +
            "                \"uname\": \"tv-repair\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"177\",\n" +
            "                \"name\": \"TV Wall Mount Installation\",\n" +
            "                \"uname\": \"tv-wall-mount-installation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"357\",\n" +
            "                \"name\": \"Virus Fumigation\",\n" +
            "                \"uname\": \"virus-fumigation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"289\",\n" +
            "                \"name\": \"Wallpaper Covering\",\n" +
            "                \"uname\": \"wallpaper-covering\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"129\",\n" +
            "                \"name\": \"Warehouse Storage\",\n" +
            "                \"uname\": \"warehouse-storage\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"144\",\n" +
            "                \"name\": \"Washing Machine Services\",\n" +
            "                \"uname\": \"washing-machine-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"15\",\n" +
            "                \"name\": \"Water Purifier Service\",\n" +
            "                \"uname\": \"water-purifier-service\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"148\",\n" +
            "                \"name\": \"Water Tank Cleaning\",\n" +
            "                \"uname\": \"water-tank-cleaning\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"32\",\n" +
            "                \"name\": \"Waterproofing Services\",\n" +
            "                \"uname\": \"waterproofing-services\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"320\",\n" +
            "                \"name\": \"Window Blinds Installation\",\n" +
            "                \"uname\": \"window-blinds-installation\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"309\",\n" +
            "                \"name\": \"Wood Polish\",\n" +
            "                \"uname\": \"wood-polish\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"365\",\n" +
            "                \"name\": \"Wedding Photography\",\n" +
            "                \"uname\": \"wedding-photography\"\n" +
            "            },\n" +
            "\n" +
            "            {\n" +
            "                \"id\": \"366\",\n" +
            "                \"name\": \"Pre Wedding Photoshoot\",\n" +
            "                \"uname\": \"pre-wedding-photoshoot\"\n" +
            "            },\n" +
            "\n" +
            "            {\n" +
            "                \"id\": \"373\",\n" +
            "                \"name\": \"Wedding Planners\",\n" +
            "                \"uname\": \"wedding-planners\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"374\",\n" +
            "                \"name\": \"Birthday Planners\",\n" +
            "                \"uname\": \"birthday-planners\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"375\",\n" +
            "                \"name\": \"Baby Shower Planners\",\n" +
            "                \"uname\": \"baby-shower-planners\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"376\",\n" +
            "                \"name\": \"Mehndi Artist\",\n" +
            "                \"uname\": \"mehndi-artist\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"377\",\n" +
            "                \"name\": \"Sangeet Planners\",\n" +
            "                \"uname\": \"sangeet-planners\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"378\",\n" +
            "                \"name\": \"Naming Ceremony\",\n" +
            "                \"uname\": \"naming-ceremony\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"379\",\n" +
            "                \"name\": \"Balloon Decoration\",\n" +
            "                \"uname\": \"balloon-decoration\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"380\",\n" +
            "                \"name\": \"Flower Decoration\",\n" +
            "                \"uname\": \"flower-decoration\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"381\",\n" +
            "                \"name\": \"Stage Decoration\",\n" +
            "                \"uname\": \"stage-decoration\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"382\",\n" +
            "                \"name\": \"Party Planners\",\n" +
            "                \"uname\": \"party-planners\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"383\",\n" +
            "                \"name\": \"Catering\",\n" +
            "                \"uname\": \"catering\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"393\",\n" +
            "                \"name\": \"Keyboard Classes\",\n" +
            "                \"uname\": \"keyboard-classes\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"391\",\n" +
            "                \"name\": \"Dry Cleaning\",\n" +
            "                \"uname\": \"dry-cleaning\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"390\",\n" +
            "                \"name\": \"Laundry Service\",\n" +
            "                \"uname\": \"laundry-service\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"397\",\n" +
            "                \"name\": \"Dietitian\",\n" +
            "                \"uname\": \"dietitian\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"396\",\n" +
            "                \"name\": \"Physiotherapy\",\n" +
            "                \"uname\": \"physiotherapy\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"395\",\n" +
            "                \"name\": \"Mobile-Service\",\n" +
            "                \"uname\": \"mobile-service\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"394\",\n" +
            "                \"name\": \"Dishwasher-Service\",\n" +
            "                \"uname\": \"dishwasher-service\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"388\",\n" +
            "                \"name\": \"Dance Teacher\",\n" +
            "                \"uname\": \"dance-teacher\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"398\",\n" +
            "                \"name\": \"Car AC Service\",\n" +
            "                \"uname\": \"car-ac-service\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"367\",\n" +
            "                \"name\": \"Baby Photoshoot\",\n" +
            "                \"uname\": \"baby-photoshoot\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"368\",\n" +
            "                \"name\": \"Birthday Photoshoot\",\n" +
            "                \"uname\": \"birthday-photoshoot\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"370\",\n" +
            "                \"name\": \"Maternity Photoshoot\",\n" +
            "                \"uname\": \"maternity-photoshoot\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"371\",\n" +
            "                \"name\": \"Event Photography\",\n" +
            "                \"uname\": \"event-photography\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"389\",\n" +
            "                \"name\": \"Swimming Classes\",\n" +
            "                \"uname\": \"swimming-classes\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"392\",\n" +
            "                \"name\": \"Guitar Classes\",\n" +
            "                \"uname\": \"guitar-classes\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"399\",\n" +
            "                \"name\": \"Pet Grooming\",\n" +
            "                \"uname\": \"pet-grooming\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"400\",\n" +
            "                \"name\": \"Pet Training\",\n" +
            "                \"uname\": \"pet-training\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"402\",\n" +
            "                \"name\": \"Pet Boarding\",\n" +
            "                \"uname\": \"pet-boarding\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"401\",\n" +
            "                \"name\": \"Pet Walking\",\n" +
            "                \"uname\": \"pet-walking\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"403\",\n" +
            "                \"name\": \"Pet Care\",\n" +
            "                \"uname\": \"pet-care\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"404\",\n" +
            "                \"name\": \"Vets\",\n" +
            "                \"uname\": \"vets\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"416\",\n" +
            "                \"name\": \"Makeup Artist\",\n" +
            "                \"uname\": \"makeup-artist\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"405\",\n" +
            "                \"name\": \"False Ceiling\",\n" +
            "                \"uname\": \"false-ceiling\"\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"415\",\n" +
            "                \"name\": \"Psychologists\",\n" +
            "                \"uname\": \"psychologists\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"414\",\n" +
            "                \"name\": \"Zumba Class\",\n" +
            "                \"uname\": \"zumba-class\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"413\",\n" +
            "                \"name\": \"Fitness Trainer\",\n" +
            "                \"uname\": \"fitness-trainer\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"412\",\n" +
            "                \"name\": \"Yoga Teacher\",\n" +
            "                \"uname\": \"yoga-teacher\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"406\",\n" +
            "                \"name\": \"Tile Fitting\",\n" +
            "                \"uname\": \"tile-fitting\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"407\",\n" +
            "                \"name\": \"Air Cooler Service\",\n" +
            "                \"uname\": \"air-cooler-service\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"408\",\n" +
            "                \"name\": \"Event Management\",\n" +
            "                \"uname\": \"event-management\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"409\",\n" +
            "                \"name\": \"Ceiling Cloth Hanger Installation\",\n" +
            "                \"uname\": \"ceiling-cloth-hanger-installation\"\n" +
            "\n" +
            "            },\n" +
            "\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"410\",\n" +
            "                \"name\": \"Granite Polishing\",\n" +
            "                \"uname\": \"granite-polishing\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"411\",\n" +
            "                \"name\": \"Mosaic Polishing\",\n" +
            "                \"uname\": \"mosaic-polishing\"\n" +
            "\n" +
            "            }, {\n" +
            "\n" +
            "                \"id\": \"417\",\n" +
            "                \"name\": \"Water Purifier Installation\",\n" +
            "                \"uname\": \"water-purifier-installation\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "\n" +
            "                \"id\": \"416\",\n" +
            "                \"name\": \"Makeup Artist\",\n" +
            "                \"uname\": \"makeup-artist\"\n" +
            "\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"271\",\n" +
            "                \"name\": \"Building Demolition Service\",\n" +
            "                \"uname\": \"building-demolition\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"418\",\n" +
            "                \"name\": \"Salon For Women\",\n" +
            "                \"uname\": \"salon-for-women\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"419\",\n" +
            "                \"name\": \"Hair Cut\",\n" +
            "                \"uname\": \"hair-cut\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"420\",\n" +
            "                \"name\": \"Hair style\",\n" +
            "                \"uname\": \"hair-styling\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"421\",\n" +
            "                \"name\": \"Facials\",\n" +
            "                \"uname\": \"facials\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"422\",\n" +
            "                \"name\": \"Waxing\",\n" +
            "                \"uname\": \"waxing\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"423\",\n" +
            "                \"name\": \"Manicure\",\n" +
            "                \"uname\": \"manicure\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"424\",\n" +
            "                \"name\": \"Pedicure\",\n" +
            "                \"uname\": \"pedicure\"\n" +
            "            }\n" +
            "]"

    /**
     * Each profession entry has a numeric id, a name, a status, guideId, faqId, coverMediaId and
     * popular. In this list status is "ACTIVE" on every entry, coverMediaId is null on every entry
     * and popular is false on every entry. guideId and faqId are null together for ids 16, 29, 30
     * and 31, so fields built from them must be nullable. Where both are present, guideId is faqId
     * plus one, as in 662 and 661 for id 1. The ids skip values such as 3, 5 and 10, so they
     * cannot be used as list indexes.
     */
    val professions = "[\n" +
            "    {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Architects\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 662,\n" +
            "        \"faqId\": 661,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 2,\n" +
            "        \"name\": \"Civil Contractors\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 532,\n" +
            "        \"faqId\": 531,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 4,\n" +
            "        \"name\": \"Interior Designers\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 672,\n" +
            "        \"faqId\": 671,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 6,\n" +
            "        \"name\": \"Handyman Firms\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 536,\n" +
            "        \"faqId\": 535,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 7,\n" +
            "        \"name\": \"Plumbers\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 372,\n" +
            "        \"faqId\": 371,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 8,\n" +
            "        \"name\": \"Electricians\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 374,\n" +
            "        \"faqId\": 373,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 9,\n" +
            "        \"name\": \"Carpenters\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 370,\n" +
            "        \"faqId\": 369,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 13,\n" +
            "        \"name\": \"General Contractors\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 450,\n" +
            "        \"faqId\": 449,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 16,\n" +
            "        \"name\": \"Photographers\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": null,\n" +
            "        \"faqId\": null,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 18,\n" +
            "        \"name\": \"Housekeeping Firms\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 538,\n" +
            "        \"faqId\": 537,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 19,\n" +
            "        \"name\": \"Pest Control Firms\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 678,\n" +
            "        \"faqId\": 677,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 20,\n" +
            "        \"name\": \"Home Appliances Repair Firms\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 664,\n" +
            "        \"faqId\": 663,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 21,\n" +
            "        \"name\": \"Painting Contractors\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 676,\n" +
            "        \"faqId\": 675,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 22,\n" +
            "        \"name\": \"Packers and Movers\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 674,\n" +
            "        \"faqId\": 673,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 24,\n" +
            "        \"name\": \"Computer Professionals\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 418,\n" +
            "        \"faqId\": 417,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 26,\n" +
            "        \"name\": \"Borewell Contractors\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 910,\n" +
            "        \"faqId\": 909,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 27,\n" +
            "        \"name\": \"Car Serviceman\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 1407,\n" +
            "        \"faqId\": 1406,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 28,\n" +
            "        \"name\": \"Lighting Contractors\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": 1625,\n" +
            "        \"faqId\": 1624,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 29,\n" +
            "        \"name\": \"Event Management\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": null,\n" +
            "        \"faqId\": null,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    },\n" +
            "    {\n" +
            "        \"id\": 30,\n" +
            "        \"name\": \"Personal Instructor and Coach\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": null,\n" +
            "        \"faqId\": null,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    } ,\n" +
            "    {\n" +
            "        \"id\": 31,\n" +
            "        \"name\": \"Pet Services\",\n" +
            "        \"status\": \"ACTIVE\",\n" +
            "        \"guideId\": null,\n" +
            "        \"faqId\": null,\n" +
            "        \"coverMediaId\": null,\n" +
            "        \"popular\": false\n" +
            "    }\n" +
            "]"


}
