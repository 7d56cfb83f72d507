create table StockTable (
  symbol varchar primary key,
  price double precision,
  yearHigh double precision,
  yearLow double precision,
  volume bigint
)
