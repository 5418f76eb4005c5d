CREATE TABLE person (
    id   INT PRIMARY KEY,
    name VARCHAR(50) NOT NULL
);
